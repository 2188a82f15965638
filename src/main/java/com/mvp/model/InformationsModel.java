/*
 * Sends comment, like, unlike and delete-comment requests for a news item, then tells an
 * IInformationsRefesh which list position to refresh. Each action posts the id and the user token
 * under its own request code (0 comment, 1 like, 2 unlike, 3 delete). Every action except
 * sendComment first records its position in mPosition. responseSucceed passes that request code
 * and mPosition back, so the refresh callback can tell the actions apart.
 */
package com.mvp.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.mvp.view.IInformationsRefesh;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

public class InformationsModel extends BaseActivity implements IHttpRequest
{
	private final static String URLCOMMENT = "apps/news/comment";		//发送评论
	private final static String URLPRAISEADD = "apps/news/commentPraiseAdd";	//点赞
	private final static String URLPRAISEEDL = "apps/news/commentPraiseDel";	//取消点赞
	private final static String URLCOMMENTDEL = "apps/news/commentDel";		//删除评论

	/*接口*/
	private IInformationsRefesh mRefesh = null;

	/*引用Context*/
	private Context mContext;

	/*指定传回刷新的position*/
	private int mPosition;

	/*构造器*/
	public InformationsModel(Context mContext)
	{
		this.mContext = mContext;
	}

	/**
	 * This constructor is the one that sets the callback responseSucceed reports to.
	 */
	public InformationsModel(Context context, IInformationsRefesh mRefesh)
	{
		this.mContext = context;
		this.mRefesh = mRefesh;
	}

	/*发送评论*/
	public void sendComment(String content, String id)
	{
		FormBody.Builder formBody = new FormBody.Builder();
		formBody.add("pid", id);
		formBody.add("token", UserUntil.getToken(mContext));
		formBody.add("content", content);
		httpPostRequset(InformationsModel.this, URLCOMMENT, formBody, null, null, 0);
	}

	/*点赞*/
	public void praiseAdd(String id,int position)
	{
		// Overwrites the single stored position; responseSucceed reports whatever was stored last.
		mPosition = position;
		FormBody.Builder formBody = new FormBody.Builder();
		formBody.add("pid", id);
		formBody.add("token", UserUntil.getToken(mContext));
		httpPostRequset(InformationsModel.this, URLPRAISEADD, formBody, null, null, 1);
	}

	/*取消点赞*/
	public void praiseDel(String id,int position)
	{
		mPosition = position;
		FormBody.Builder formBody = new FormBody.Builder();
		formBody.add("pid", id);
		formBody.add("token", UserUntil.getToken(mContext));
		httpPostRequset(InformationsModel.this, URLPRAISEEDL, formBody, null, null, 2);
	}

	/*删除评论*/
	public void commentDel(String id, int mPositions)
	{
		mPosition = mPositions;
		FormBody.Builder formBody = new FormBody.Builder();
		// Deletion sends the comment under "id", whereas the other actions send "pid".
		formBody.add("id", id);
		formBody.add("token", UserUntil.getToken(mContext));
		httpPostRequset(InformationsModel.this, URLCOMMENTDEL, formBody, null, null, 3);
	}

	@Override
	public void responseSucceed(int RequestCode, String response, Object state)
	{
			// Only an accepted action (code "40000") changes the list, with the last position stored;
			// a refusal shows its hint and leaves the list as the server has it.
			com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response);
			// getString gives null for a missing code, and the constant-first equals treats that
			// as a non-match rather than throwing.
			if ("40000".equals(json.getString("code"))) {
				mRefesh.onRefeshs(RequestCode, mPosition);
			} else {
				CommonUntil.Toast(mContext, json.getString("hint"));
			}
	}

	@Override
	public void requestFailure(Request request, IOException e)
	{

	}
}
