/*
 * Lists payment methods with an icon, a title and a checkbox, so that at most one can be chosen at
 * a time. The chosen position lives in positionMap, and the chosen payment id lives in the static
 * mPaymentId, which other code can read once the user picks.
 */
package qgwl.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

import qgwl.java.entity.MemberRechargeEntity;

public class PayMemberAdapter extends BaseQuickAdapter<MemberRechargeEntity.ListBean.PaymentBean> {
    private Context mContext;
    List<MemberRechargeEntity.ListBean.PaymentBean>  data;
    /**
     * This field is static, so the last choice is shared by every instance and outlives the
     * adapter. It stays empty until a checkbox is first ticked.
     */
    public static String mPaymentId ="";
    private HashMap<Integer,Boolean> positionMap;
    /**
     * Reassigned on every bind, so it refers to the checkbox of the row bound most recently.
     */
    public CheckBox checkBox;
    public PayMemberAdapter(Context context, List<MemberRechargeEntity.ListBean.PaymentBean> datas) {
        super(context, R.layout.recycleview_memressage_item, datas);
        mContext = context;
        data=datas;
        // Selection flags are sized once from the initial data; later items have no entry and
        // count as unchecked.
        positionMap = new HashMap<Integer,Boolean>();
        for(int i=0;i<datas.size();i++){
            positionMap.put(i,false);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRechargeEntity.ListBean.PaymentBean item, int position) {
        helper.setText(R.id.tv_name,item.getPayment_title());
        ImageView iv_image = helper.getView(R.id.iv_image);
        iv_image.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(iv_image,item.getPayment_icon());

        checkBox =  helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true); //有几行数据,就使他们全部生效
        //重复使用convertView的问题解决
        if(Boolean.TRUE.equals(positionMap.get(position))){
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        }else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        CheckBox checkBox =  helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A click on an unchecked box has already toggled it to checked, so this branch
                // runs. All flags below data.size() are cleared, the tapped position is set, and
                // every row rebinds to show the single choice.
                if(checkBox.isChecked()==true){
                    for(int i=0;i<data.size();i++){
                        positionMap.put(i,false);
                    }
                    positionMap.put(position,true);
                    mPaymentId=item.getPayment_id();
                    notifyDataSetChanged();
                }

            }
        });

    }
}
