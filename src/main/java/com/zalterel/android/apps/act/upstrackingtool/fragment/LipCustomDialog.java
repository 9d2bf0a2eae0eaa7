/*
 * A plain Dialog that shows a title, a message and two text buttons, all taken from the
 * constructor, and reports which button was pressed. onCreate inflates the layout, fills in the
 * texts and applies the optional typeface to all four views. onClick sends true for the first
 * button and false for any other click, along with the clicked view's id, then dismisses the
 * dialog. setTypeFace must be called before the dialog is first shown, because onCreate reads the
 * typeface only once.
 */
package com.zalterel.android.apps.act.upstrackingtool.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;

public class LipCustomDialog extends Dialog implements android.view.View.OnClickListener {
    String title;
    DialogListener listen;
    String primarycolor;
    Typeface mTypeFace;
    String msg;
    String btn1,btn2;
    /**
     * Leaves the title, message and labels null, so the views show no text, and no listener is
     * called on a click.
     */
    public LipCustomDialog(Context context) {
        super(context);
    }

    public LipCustomDialog(Context context, String title, String msg, String btn1, String btn2, DialogListener listen){
        super(context);
        this.title=title;
        this.msg=msg;
        this.listen=listen;
        this.btn1=btn1;
        this.btn2=btn2;
    }

    public void setPrimaryColor(String color){
        this.primarycolor=color;
    }
    public void setTypeFace(Typeface mTypeFace){
        this.mTypeFace=mTypeFace;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which runs two lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.my_lip_dialog_layout);
        TextView tvTitle = findViewById(R.id.dialog_title);
        TextView tvMsg = findViewById(R.id.dialog_msg);
        tvTitle.setText(title);
        tvMsg.setText(msg);

        TextView btn1 = findViewById(R.id.lip_dialog_btn1);
        TextView btn2 = findViewById(R.id.lip_dialog_btn2);


        initTypeFace(tvTitle);
        initTypeFace(tvMsg);
        initTypeFace(btn1);
        initTypeFace(btn2);
        btn1.setText(this.btn1);
        btn2.setText(this.btn2);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For example, tapping lip_dialog_btn2 gives flag false, sent with that button's id.
        boolean flag = (v.getId()==R.id.lip_dialog_btn1 ? true : false);

        if(listen!=null){
            listen.onListen(flag,v.getId());
        }
        dismiss();
    }

    /**
     * Without a typeface the font from the layout stays.
     */
    private void initTypeFace(TextView tv){
        if(mTypeFace!=null){
            tv.setTypeface(mTypeFace);
        }
    }
}
