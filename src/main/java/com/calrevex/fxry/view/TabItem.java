/*
 * Builds a navigation tab from an inflated layout that holds an icon, a label and a count badge,
 * taking the initial label and icon from the TabItem styled attributes. Clicks on the inflated
 * view go to the listener given to setViewOnClickListener. That listener is checked at click time,
 * so it can be set after construction. The badge stores its count as text: setTms writes it and
 * shows or hides the badge, and getTms parses that text back.
 */
package com.calrevex.fxry.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevex.fxry.R;

/**
 * 导航栏控件
 *
 * @des 导航栏控件
 */
public class TabItem extends FrameLayout {

    private Context mContext ;
    private View mView ;
    private ImageView iv ;
    private TextView tv ;
    private TextView tms ;
    private OnClickListener onClickListener ;

    public TabItem(Context context) {
        this(context,null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context , attrs);
    }

    private void init(Context context , AttributeSet attrs){
        mContext = context ;
        // With attachToRoot true, inflate returns the root, so mView is this TabItem itself and
        // the layout's views become its children.
        mView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_tab_item_default,this,true);
        iv = mView.findViewById(R.id.main_tab_item_image);
        tv = mView.findViewById(R.id.main_tab_item_txt);
        tms = mView.findViewById(R.id.main_tab_item_tms);

        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.TabItem);
        setText(array.getString(R.styleable.TabItem_tab_item_text));
        setImageDrawable(array.getDrawable(R.styleable.TabItem_tab_item_src));
        // The attribute array is released once both values are read and must not be used
        // afterwards.
        array.recycle();

        mView.setOnClickListener(view -> {
            if (onClickListener != null){
                onClickListener.onClick(view);
            }
        });
    }

    public void setImageDrawable(Drawable drawable){
        iv.setImageDrawable(drawable);
    }

    public void setImageResource(int resourceId){
        iv.setImageResource(resourceId);
    }

    public void setText(CharSequence sequence){
        tv.setText(sequence);
    }

    public void setText(int value){
        tv.setText(value);
    }

    public void setTms(Integer value){
        if (value > 0){
            tms.setText(String.valueOf(value));
            tms.setVisibility(View.VISIBLE);
        }else{
            tms.setText("0");
            tms.setVisibility(View.GONE);
        }

    }

    public Integer getTms(){
        return Integer.parseInt(tms.getText().toString()) ;
    }

    public void setViewOnClickListener(OnClickListener listener){
        onClickListener = listener ;
    }

    public void StartAnimation(){
        Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.animator_main_tab_item);
        mView.startAnimation(animation);
    }

    /**
     * Distinct from View.OnClickListener; it is registered through setViewOnClickListener, not
     * setOnClickListener.
     */
    public interface OnClickListener{
        public void onClick(View view);
    }

}
