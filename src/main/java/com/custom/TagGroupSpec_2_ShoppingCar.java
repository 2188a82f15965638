package com.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.entity.ShoppingCarTypeEntity;
import com.mvp.presenter.modifyspec.ModifySpecPresenter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class TagGroupSpec_2_ShoppingCar extends ViewGroup {

    private OnTagChangeListener mOnTagChangeListener;
    private final int default_bright_color = Color.rgb(73, 193, 32);
    private final int default_dim_color = Color.rgb(170, 170, 170);
    private final float default_border_stroke_width;
    private final float default_text_size;
    private final float default_horizontal_spacing;
    private final float default_vertical_spacing;
    private final float default_horizontal_padding;
    private final float default_vertical_padding;
    private int mBrightColor;
    private int mDimColor;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private boolean isAppendMode;
    private int mHorizontalPadding;
    private int mVerticalPadding;
    private float mBorderStrokeWidth;
    private float mTextSize;


    public void setThree_spec(boolean three_spec) {
        isThree_spec = three_spec;
    }

    private boolean isThree_spec = false;


    private ShoppingCarTypeEntity mEntity;
    private Context context;
    private TagGroupSpec_1_Shoppingcar tag_spec_1;
    private List<String> canChooseSpec2;
    private List<String> canChooseSpec1;
    private TagGroupSpec_2_ShoppingCar tag_spec_2;
    private ModifySpecPresenter modifySpecPresenter;

    public TagGroupSpec_2_ShoppingCar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        default_border_stroke_width = dp2px(0.5f);
        default_horizontal_spacing = dp2px(8);
        default_vertical_spacing = dp2px(4);
        default_text_size = sp2px(13f);
        default_horizontal_padding = dp2px(12);
        default_vertical_padding = dp2px(3);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup, defStyle,
                R.style.TagGroup);
        try {
            // 按 TagGroup 样式属性的下标读取
            isAppendMode = a.getBoolean(0, false);
            mBrightColor = a.getColor(2, default_bright_color);
            mDimColor = a.getColor(3, default_dim_color);
            mBorderStrokeWidth = a.getDimension(4, default_border_stroke_width);
            mTextSize = a.getDimension(5, default_text_size);
            mHorizontalSpacing = (int) a.getDimension(6, default_horizontal_spacing);
            mVerticalSpacing = (int) a.getDimension(7, default_vertical_spacing);
            mHorizontalPadding = (int) a.getDimension(8, default_horizontal_padding);
            mVerticalPadding = (int) a.getDimension(9, default_vertical_padding);
        } finally {
            a.recycle();
        }

        setUpTagGroup();
    }

    public TagGroupSpec_2_ShoppingCar(Context context) {
        this(context, null);
    }

    public TagGroupSpec_2_ShoppingCar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tagGroupStyle);
    }

    protected void setUpTagGroup() {
        if (isAppendMode) {
            appendInputTag();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitTag();
                }
            });
        }
    }


    public void submitTag() {
        TagView currentInputView = getInputTagView();
        if (currentInputView != null && currentInputView.isInputAvailable()) {
            currentInputView.endInput();
            if (mOnTagChangeListener != null) {
                mOnTagChangeListener.onAppend(this, currentInputView.getText().toString());
            }
            appendInputTag();
        }
    }

    public int getBrightColor() {
        return mBrightColor;
    }

    public void setBrightColor(int brightColor) {
        this.mBrightColor = brightColor;
        invalidateAllTagsPaint();
        invalidate();
    }

    public int getDimColor() {
        return mDimColor;
    }


    public void setDimColor(int dimColor) {
        this.mDimColor = dimColor;
        invalidateAllTagsPaint();
        invalidate();
    }

    public float getBorderStrokeWidth() {
        return mBorderStrokeWidth;
    }

    public void setBorderStrokeWidth(float borderStrokeWidth) {
        this.mBorderStrokeWidth = borderStrokeWidth;
        invalidateAllTagsPaint();
        requestLayout();
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        invalidateAllTagsPaint();
        requestLayout();
    }

    public int getHorizontalSpacing() {
        return mHorizontalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.mHorizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public int getVerticalSpacing() {
        return mVerticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.mVerticalSpacing = verticalSpacing;
        requestLayout();
    }

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.mHorizontalPadding = horizontalPadding;
        requestLayout();
    }

    public int getVerticalPadding() {
        return mVerticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.mVerticalPadding = verticalPadding;
        requestLayout();
    }

    protected void invalidateAllTagsPaint() {
        for (int i = 0, j = getChildCount(); i < j; i++) {
            getTagViewAt(i).invalidatePaint();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int lineCount = 0;
        int currentLineWidthUsed = 0;
        int parentWidthSizeUsed = 0;
        int parentHeightSizeUsed = 0;

        int currentLineHeight = 0;
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0, j = getChildCount(); i < j; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (child.getVisibility() != GONE) {
                if (currentLineWidthUsed + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                    currentLineWidthUsed = childWidth;
                    parentHeightSizeUsed += (currentLineHeight + mVerticalSpacing);
                    currentLineHeight = childHeight;
                    lineCount += 1;
                } else {
                    currentLineWidthUsed = currentLineWidthUsed + childWidth;
                    currentLineHeight = Math.max(currentLineHeight, childHeight);
                }
                currentLineWidthUsed += mHorizontalSpacing;
            }
        }
        parentHeightSizeUsed += currentLineHeight;
        parentHeightSizeUsed += getPaddingTop() + getPaddingBottom();

        if (lineCount == 0) {
            parentWidthSizeUsed = currentLineWidthUsed + getPaddingLeft() + getPaddingRight();
        } else {
            parentWidthSizeUsed = widthSize;
        }
        int parentWidthSize = (widthMode == MeasureSpec.EXACTLY) ? widthSize : parentWidthSizeUsed;
        int parentHeightSize = (heightMode == MeasureSpec.EXACTLY) ? heightSize : parentHeightSizeUsed;
        setMeasuredDimension(parentWidthSize, parentHeightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int parentWidthSize = r - l - getPaddingRight();

        int currentLineHeight = 0;
        for (int i = 0, j = getChildCount(); i < j; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (child.getVisibility() != GONE) {
                if (childLeft + childWidth > parentWidthSize) {
                    childLeft = getPaddingLeft();
                    childTop += (currentLineHeight + mVerticalSpacing);
                    currentLineHeight = childHeight;
                } else {
                    currentLineHeight = Math.max(currentLineHeight, childHeight);
                }
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                childLeft += childWidth + mHorizontalSpacing;
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        state.tags = getTags();
        state.checkedPosition = getCheckedTagIndex();

        if (getInputTagView() != null) {
            state.input = getInputTagView().getText().toString();
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setTags(savedState.tags);
        TagView checkedTagView = getTagViewAt(savedState.checkedPosition);
        if (checkedTagView != null) {
            checkedTagView.setChecked(true);
        }
        if (getInputTagView() != null) {
            getInputTagView().setText(savedState.input);
        }
    }

    protected TagView getInputTagView() {
        if (!isAppendMode) return null;

        TagView lastTagView = getTagViewAt(getChildCount() - 1);
        if (lastTagView != null && lastTagView.mState == TagView.STATE_INPUT) {
            return lastTagView;
        } else {
            return null;
        }
    }

    public String getInputTag() {
        TagView inputTagView = getInputTagView();
        if (inputTagView != null) {
            return inputTagView.getText().toString();
        } else {
            return null;
        }
    }

    protected TagView getLastNormalTagView() {
        int index;
        if (isAppendMode) {
            index = getChildCount() - 2;
        } else {
            index = getChildCount() - 1;
        }
        return getTagViewAt(index);
    }

    public String[] getTags() {
        int tagCount = getChildCount();

        List<String> tags = new ArrayList<>();
        for (int i = 0; i < tagCount; i++) {
            TagView tagView = getTagViewAt(i);
            if (tagView.mState == TagView.STATE_NORMAL) {
                tags.add(tagView.getText().toString());
            }
        }
        return tags.toArray(new String[]{});
    }

    public String[] getCheckTags() {
        int tagCount = getChildCount();

        List<String> tags = new ArrayList<>();
        for (int i = 0; i < tagCount; i++) {
            TagView tagView = getTagViewAt(i);
            if (tagView.isChecked) {
                tags.add(tagView.getText().toString());
            }
        }
        return tags.toArray(new String[]{});
    }


    //获取选中标签的index
    private int getCheckTagsIndex() {
        int tagCount = getChildCount();
        int tagIndex = 0;

        for (int i = 0; i < tagCount; i++) {
            TagView tagView = getTagViewAt(i);
            if (tagView.isChecked) {
                tagIndex = i;
            }
        }
        return tagIndex;
    }

    public class TagView extends Button {

        public static final int STATE_NORMAL = 1;
        public static final int STATE_INPUT = 2;

        private boolean isChecked = false;
        private RectF mLeftCornerRectF;
        private RectF mRightCornerRectF;
        private RectF mHorizontalBlankFillRectF;
        private RectF mVerticalBlankFillRectF;
        private RectF mCheckedMarkDrawBound;
        private int mCheckedMarkOffset;
        private Path mBorderPath;
        private int left;
        private int top;
        private int right = 260;
        private int bottom = 150;
        private PathEffect mPathEffect;
        private Paint mPaint;
        private Paint mMarkPaint;
        private int mState;

        public TagView(Context context, int state, CharSequence text) {
            super(context);
            setBackgroundColor(Color.parseColor("#00000000"));
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mMarkPaint.setColor(Color.WHITE);
            mMarkPaint.setStrokeWidth(4);
            mLeftCornerRectF = new RectF();
            mRightCornerRectF = new RectF();
            mHorizontalBlankFillRectF = new RectF();
            mVerticalBlankFillRectF = new RectF();
            mCheckedMarkDrawBound = new RectF();
            mCheckedMarkOffset = 3;
            mBorderPath = new Path();
            mPathEffect = new DashPathEffect(new float[]{10, 5}, 0);

            setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, (int) dp2px(35)));
            setGravity(Gravity.CENTER);
            setText(text);

            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mState = state;
            setClickable(isAppendMode);
            invalidatePaint();
        }

        @Override
        protected boolean getDefaultEditable() {
            return true;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
            setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            invalidatePaint();
        }

        public boolean getChecked() {
            return isChecked;
        }

        //将指定标签设置为不可选样式
        public void setTagEnableFalse(int tagIndex) {

            TagView mTagView = (TagView) getChildAt(tagIndex);
            setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            mTagView.changYellow();

        }

        //设置成灰色样式代表不可点击
        public void changYellow(){
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(mBorderStrokeWidth);
            mPaint.setColor(Color.parseColor("#f5f5f5"));
            mPaint.setPathEffect(null);
            setTextColor(Color.parseColor("#999999"));
        }

        public void setTagEnableTrue(int tagIndex) {
            TagView mTagView = (TagView) getChildAt(tagIndex);
            setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            mTagView.changEnableTrue();

        }

        public void changEnableTrue(){
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(mBorderStrokeWidth);
            mPaint.setColor(Color.parseColor("#f5f5f5"));
            mPaint.setPathEffect(null);
            setTextColor(Color.parseColor("#333333"));
        }
        public void endInput() {
            setFocusable(false);
            setFocusableInTouchMode(false);
            setHint(null);
            setMovementMethod(null);
            mState = STATE_NORMAL;
            invalidatePaint();
            requestLayout();
        }

        public boolean isInputAvailable() {
            return (getText() != null && getText().length() > 0);
        }

        private void invalidatePaint() {
            if (mState == STATE_NORMAL) {
                String colorStr;
                if (isChecked) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setStrokeWidth(mBorderStrokeWidth);
                    mPaint.setColor(mBrightColor);
                    mPaint.setPathEffect(null);
                    colorStr = "#ffffff";
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setStrokeWidth(mBorderStrokeWidth);
                    mPaint.setColor(Color.parseColor("#f5f5f5"));
                    mPaint.setPathEffect(null);
                    colorStr = "#333333";
                }
                setTextColor(Color.parseColor(colorStr));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF rect = new RectF(0, 0, right, bottom);
            canvas.drawRoundRect(rect, 10, 10,isChecked?mPaint:mPaint);
            super.onDraw(canvas);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            left = (int) mBorderStrokeWidth;
            top = (int) mBorderStrokeWidth;
            right = (int) (left + w - 2 * mBorderStrokeWidth);
            bottom = (int) (top + h - 2 * mBorderStrokeWidth);
            int sideSize = bottom - top;
            mLeftCornerRectF.set(left, top, left + sideSize, top + sideSize);
            mRightCornerRectF.set(right - sideSize, top, right, top + sideSize);

            mBorderPath.reset();
            mBorderPath.addArc(mLeftCornerRectF, -180, 90);
            mBorderPath.addArc(mLeftCornerRectF, -270, 90);
            mBorderPath.addArc(mRightCornerRectF, -90, 90);
            mBorderPath.addArc(mRightCornerRectF, 0, 90);
            mBorderPath.moveTo(left + sideSize / 2, top);
            mBorderPath.lineTo(right - sideSize / 2, top);
            mBorderPath.moveTo(left + sideSize / 2, bottom);
            mBorderPath.lineTo(right - sideSize / 2, bottom);
            mBorderPath.moveTo(left, top + sideSize / 2);
            mBorderPath.lineTo(left, bottom - sideSize / 2);
            mBorderPath.moveTo(right, top + sideSize / 2);
            mBorderPath.lineTo(right, bottom - sideSize / 2);

            mHorizontalBlankFillRectF.set(left, top + sideSize / 2, right, bottom - sideSize / 2);
            mVerticalBlankFillRectF.set(left + sideSize / 2, top, right - sideSize / 2, bottom);

            int markLayer = (int) (h / 2.5f);

            int chevronThreshold = bottom - top;
            mCheckedMarkDrawBound.set(right - markLayer - mHorizontalPadding + mCheckedMarkOffset,
                    top + chevronThreshold / 2 - markLayer / 2,
                    right - mHorizontalPadding + mCheckedMarkOffset,
                    bottom - chevronThreshold / 2 + markLayer / 2);

            if (isChecked) {
                setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            }
        }
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        mOnTagChangeListener = listener;

    }

    protected void appendInputTag() {
        appendInputTag(null);
    }

    protected void appendInputTag(String tag) {
        if (getInputTagView() != null) {
            throw new IllegalStateException("Already has a INPUT state tag in group. You must call endInput() before you append new one.");
        } else {
            TagView inputTagView = new TagView(getContext(), TagView.STATE_INPUT, tag);
            inputTagView.setOnClickListener(new OnTagClickListener());
            addView(inputTagView);
        }
    }

    public void setTags(List<String> tagList) {
        String[] tags = tagList.toArray(new String[0]);
        setTags(tags);
    }

    public void setInfoAndBinding(ShoppingCarTypeEntity mEntity, View view, Context mContext, ModifySpecPresenter modifySpecPresenter) {
        this.mEntity = mEntity;
        this.context = mContext;
        this.modifySpecPresenter = modifySpecPresenter;
        tag_spec_1 = (TagGroupSpec_1_Shoppingcar) view.findViewById(R.id.tag_spec_1);
        tag_spec_2 = (TagGroupSpec_2_ShoppingCar) view.findViewById(R.id.tag_spec_2);
    }

    public void setTags(int row,List<String> tagList) {
        String[] tags = tagList.toArray(new String[0]);
        setTags(tags);
    }
    //将tagview样式设置为不可用
    public void CanNotChoose(int tagIndex) {
        TagView mTagView = (TagView) getChildAt(tagIndex);

        //取消点击并改为不可选样式
        mTagView.setOnClickListener(null);
        mTagView.changYellow();
    }

    public void setTags(String... tags) {
        removeAllViews();
        for (String tag : tags) {
            appendTag(tag);
        }
    }

    //为tag填充内容
    protected void appendTag(CharSequence tag) {
        if (isAppendMode) {
            int index = getChildCount();
            final TagView newTag = new TagView(getContext(), TagView.STATE_NORMAL, tag);
            newTag.setOnClickListener(new OnTagClickListener());
            addView(newTag, index);
        } else {
            addView(new TagView(getContext(), TagView.STATE_NORMAL, tag));
        }
    }

    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new TagGroupSpec_2_ShoppingCar.LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public TagView getTagViewAt(int position) {
        return (TagView) getChildAt(position);
    }

    protected TagView getCheckedTagView() {
        int checkedTagIndex = getCheckedTagIndex();
        if (checkedTagIndex != -1) {
            return getTagViewAt(checkedTagIndex);
        } else {
            return null;
        }
    }

    //获取第一个选中标签的index
    protected int getCheckedTagIndex() {
        int tagCount = getChildCount();
        for (int i = 0; i < tagCount; i++) {
            TagView tagView = getTagViewAt(i);
            if (tagView.isChecked) {
                return i;
            }
        }
        return -1;
    }
    //检查已选的标签数量是否大于2
    protected Boolean isExceed() {
        int count = 0;
        int tagCount = getChildCount();
        for (int i = 0; i < tagCount; i++) {
            TagView tagView = getTagViewAt(i);
            if (tagView.isChecked) {
                count++;
            }
        }
        if (count > 2) {
            return false;
        } else {
            return true;
        }
    }

    //标签点击事件的处理
    class OnTagClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            TagView clickTagView = (TagView) v;
            int clickTagIndex = indexOfChild(clickTagView);//标签index
            if (isThree_spec) {
                mOnTagChangeListener.onItemClick((TagView) v, clickTagIndex);
                return;
            }

            int mSpecListSize = mEntity.getList().getSpec_list().size();

            if (clickTagView.mState == TagView.STATE_INPUT) {
            } else {
                if (clickTagView.isChecked) {
                    clickTagView.setChecked(false);   //恢复默认属性
                    //规格二点击
                    t2NotChecked(clickTagIndex, mSpecListSize);
                } else { //否则为未选中状态
                    for (int i = 0; i < getChildCount(); i++) {
                        TagView mTagView = getTagViewAt(i);
                        if (mTagView.isChecked) {
                            mTagView.setChecked(false);
                        }
                    }
                    clickTagView.setChecked(true);
                    //规格二点击事件
                    t2Checked(clickTagIndex, mSpecListSize);
                }
            }
        }
    }

    //规格二被点击
    private void t2Checked(int clickTagIndex, int mSpecListSize) {

        int tag1_Count = tag_spec_1.getCheckTags().length;//判断规格一是否被点击
        int clickTagIndex1 = -1; //规格一被点下的标签Index
        if (tag1_Count > 0) {
            clickTagIndex1 = tag_spec_1.getCheckedTagIndex();
        }

        tag_spec_1.setTags(mEntity.getList().getSpec1());
        String clickTagSpec2 = mEntity.getList().getSpec2().get(clickTagIndex);
        canChooseSpec1 = new ArrayList<>();
        for (int i = 0; i < mSpecListSize; i++) {
            if (mEntity.getList().getSpec_list().get(i).getSpec2().equals(clickTagSpec2)) {//如果spec2等于点击的spec2
                canChooseSpec1.add(mEntity.getList().getSpec_list().get(i).getSpec1());
            }
            if (i == mSpecListSize - 1) {
                Message message = new Message();
                message.arg1 = clickTagIndex1;
                message.arg2 = clickTagIndex;
                message.what = 1;
                handler.sendMessage(message);
            }

        }
    }


    //当规格二取消选中已选的标签
    private void t2NotChecked(int clickTagIndex, int mSpecListSize) {

        int tagTrueCount1 = tag_spec_1.getCheckTags().length;
        if (tagTrueCount1 > 0) {  //规格一有一项被点击了
            int tag1_checked_index = tag_spec_1.getCheckedTagIndex();
            tag_spec_1.setTags(mEntity.getList().getSpec1());
            tag_spec_1.getTagViewAt(tag1_checked_index).setChecked(true);  //让选中的标签变成原样

            String mSpec1 = mEntity.getList().getSpec1().get(tag1_checked_index);
            //上述两行是将规格一的所有选项恢复默认，然后为了发消息，要拿到被选中的标签内容

            //for循环找出包含点击spec1内容所对应的spec2
            canChooseSpec2 = new ArrayList<>();
            for (int i = 0; i < mSpecListSize; i++) {
                if (mEntity.getList().getSpec_list().get(i).getSpec1().equals(mSpec1)) { //找到规格一对应的所有规格二
                    canChooseSpec2.add(mEntity.getList().getSpec_list().get(i).getSpec2());
                }
                if (i == mSpecListSize - 1) {
                    Message message = new Message();
                    message.arg2 = clickTagIndex;
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

        } else {
            tag_spec_2.setTags(mEntity.getList().getSpec2());
            tag_spec_1.setTags(mEntity.getList().getSpec1());
            modifySpecPresenter.setTagSpec_2_CheckIndex(clickTagIndex);
        }
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                int clickTagIndex1 = msg.arg1;
                int clickTagIndex = msg.arg2;
                for (int i = 0; i < mEntity.getList().getSpec1().size(); i++) {
                    if (!canChooseSpec1.contains(mEntity.getList().getSpec1().get(i))) {
                        tag_spec_1.CanNotChoose(i);
                    }
                }
                if (clickTagIndex1 != -1) {
                    if (canChooseSpec1.contains(mEntity.getList().getSpec1().get(clickTagIndex1))) {
                        tag_spec_1.getTagViewAt(clickTagIndex1).setChecked(true);
                    }
                }
                //标记 规格二选中的标签
                modifySpecPresenter.setTagSpec_2_CheckIndex(clickTagIndex);
            }else if(msg.what==2){
                int clickTagIndex= msg.arg2;
                for (int j = 0; j < mEntity.getList().getSpec2().size(); j++) {
                    if (!canChooseSpec2.contains(mEntity.getList().getSpec2().get(j))) {
                        tag_spec_2.CanNotChoose(j);
                    }
                }
                //标记 规格二选中的标签
                modifySpecPresenter.setTagSpec_2_CheckIndex(clickTagIndex);
            }

        }
    };

    static class SavedState extends BaseSavedState {

        String[] tags;
        int tagCount;
        int checkedPosition;
        String input;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            tagCount = in.readInt();
            tags = new String[tagCount];
            in.readStringArray(tags);
            checkedPosition = in.readInt();
            input = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            tagCount = tags.length;

            out.writeInt(tagCount);
            out.writeStringArray(tags);
            out.writeInt(checkedPosition);
            out.writeString(input);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public interface OnTagChangeListener {

        void onAppend(TagGroupSpec_2_ShoppingCar tagGroup, String tag);

        void onItemClick(TagView v, int position);
    }
}
