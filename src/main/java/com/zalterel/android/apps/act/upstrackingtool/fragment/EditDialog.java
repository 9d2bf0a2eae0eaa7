/*
 * Lets the user rename one TrackingIdItem in a dialog with no title bar, a text field and two
 * buttons. The caller hands in the item and the listener before showing the dialog. onCreateView
 * fills the field with the item's current name. A tap on btnActive validates the trimmed text,
 * writes it into the item with setName and passes the item to the listener. btnDeactive closes
 * without saving, and onResume stretches the window to full width.
 */
package com.zalterel.android.apps.act.upstrackingtool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterel.android.apps.act.upstrackingtool.R;
import com.zalterel.android.apps.act.upstrackingtool.listener.DialogListener;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.utils.ToastUtils;

public class EditDialog extends DialogFragment implements View.OnClickListener {
    TextView tvDeactive;
    TextView tvActive;
    EditText tvConfrim;
    DialogListener listenner;
    String title;
    /**
     * The item being renamed; setName changes it in place, so any holder of the same reference
     * sees the new name even without the listener.
     */
    TrackingIdItem historyItem;

    public static final int TIME_REMIND = 1;
    public static final int DIALOG_TYPE = 2;
    public static final int FRIEND = 3;

    int viewId;

    public void setDialogListen(DialogListener listenner) {
        this.listenner = listenner;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHistoryItem(TrackingIdItem item) {
        this.historyItem = item;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.city_name_dialog, container, false);
        tvDeactive = v.findViewById(R.id.btnDeactive);
        tvActive = v.findViewById(R.id.btnActive);
        tvConfrim = v.findViewById(R.id.tvConfrim);
        tvDeactive.setOnClickListener(this);
        tvActive.setOnClickListener(this);
        // The hint is set first, so a missing item and a null name both leave the field empty with
        // the hint showing.
        tvConfrim.setHint("Enter Your Package Name");
        if(historyItem!=null){
           if(historyItem.getName()==null){
               tvConfrim.setHint("Enter Your Package Name");
           }else {
               tvConfrim.setText( historyItem.getName());
               // Puts the cursor after the last character, so typing appends; a 7-letter name
               // gives selection 7.
               tvConfrim.setSelection(historyItem.getName().length());
           }

        }
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnActive:
                // Because of trim, a name made only of spaces counts as empty in the check below.
                String packageName = tvConfrim.getText().toString().trim();
                // Each failed check breaks out of the switch before reaching default, so the
                // dialog stays open and the user can try again.
                if(historyItem == null){
                    ToastUtils.show(getContext(), "Error, please try again");
                    break;
                }
                if(packageName.isEmpty()){
                    ToastUtils.show(getContext(), "Please enter your package name");
                    break;
                }
                // Names of 51 characters or more are refused; exactly 50 passes.
                if(packageName.length()>50){
                    ToastUtils.show(getContext(), "Your package name is too long, max lenght is 30");
                    break;
                }
                historyItem.setName(packageName);
                if(listenner!=null) {
                    // The listener receives R.id.btnActive as the id, not the stored viewId.
                    listenner.onListen(historyItem, v.getId());
                }
                // a saved name falls through and closes the dialog
            default:
                dismissAllowingStateLoss();
                break;
        }
    }
    @Override
    public void onResume() {
        // Runs on every resume: the window width becomes the screen width and the height follows
        // the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        super.onResume();
    }
}
