/*
 * Transfer-out screen. initView requests pre-transfer data, which arrives in showTransfer as a
 * TramsferBean with a balance, a fee and an open flag. While the user types an amount, the text
 * watcher shows the fee and the total. If amount plus fee exceeds the balance, it rewrites the
 * amount so that it fits. Tapping send checks the open flag, that a transaction password is set
 * and that an amount is present, then asks for the password in a FullWidthDialog. Confirming sends
 * the amount and the password's md5, and showMessage or showFailure report the outcome.
 */
package com.veldevia.lorrelia.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.promptlibrary.PromptDialog;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.login.SetPasswordActivity;
import com.veldevia.lorrelia.mine.bean.TramsferBean;

import app.common.util.text.TextHelper;
import app.mine.BeforeTransferSubscriber;
import app.mine.FullWidthDialog;
import app.mine.TransferPresenter;
import app.mine.TransferSubmitSubscriber;
import app.mine.TransferView;

import common.util.sp.CommonUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TransferActivity extends BaseActivity<TransferPresenter> implements TransferView {
    @BindView(R.id.sendButtom)
    public TextView sendButtom;
    @BindView(R.id.edItShow)
    public EditText edItShow;
    @BindView(R.id.haveNumber)
    public TextView haveNumber;
    @BindView(R.id.showNumber)
    public TextView showNumber;
    @BindView(R.id.messageNumber)
    public TextView messageNumber;
    /**
     * Balance cut to 4 decimals as a plain string; null until showTransfer runs.
     */
    public String balance;
    public TramsferBean bean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }
    /**
     * Static bridge that lets the dialog's confirm listener call submitTransfer.
     */
    public static void requestTransfer(TransferActivity activity, String transactionPwd) {
        activity.submitTransfer(transactionPwd);
    }
    @OnClick({R.id.sendButtom,R.id.propertyButton})
    public void Onclicks(View view){
        // The property button only copies the whole balance into the amount field, and that change
        // fires the text watcher.
        if (view.getId()==R.id.propertyButton){ edItShow.setText(balance);
        return;}
        // Sending does nothing until showTransfer has stored a bean, and also whenever its open
        // flag is not 1.
        if (bean == null || bean.getOpen()!=1)return;
        /*判断是否设置交易密码*/
        if (!CommonUtils.getBoolean(TransferActivity.this, "isPwd", false)) {
            ToastUitl.showLong(this, "请先设置交易密码!");
            startActivity(SetPasswordActivity.class);
            return;
        }
        if (TextHelper.isEmpty(edItShow)){
            ToastUitl.showLong(this,"转出不能为空!");
            return;}
        FullWidthDialog dialog = new FullWidthDialog(this);
        // The lookups run on the dialog, so its layout must contain edPsd, cancel and confirm.
        EditText passwordInput=dialog.findViewById(R.id.edPsd);
        TextView cancelView = dialog.findViewById(R.id.cancel);
        TextView confirmView = dialog.findViewById(R.id.confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isEmpty(passwordInput)){
                    ToastUitl.showLong(TransferActivity.this,"交易密码不能为空!");
                    return;
                }
                requestTransfer(TransferActivity.this, passwordInput.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    public void showError(String msg) {

    }
    @Override
    public void initPresenter() {
        mPresenter=new TransferPresenter(this);
    }
    @Override
    public void initView() {
        setTitle("转出");
        // promptDialog must exist before the first showLoading or stopLoading call, so it is
        // created before the first request.
        promptDialog=new PromptDialog(this);
        Map<String,String> params = new HashMap<>();
        TransferPresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.checkBeforeTransfer(params, new BeforeTransferSubscriber(presenter, presenter.mContext)));
        edItShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field or a missing bean clears the total and leaves the fee label
                // without a number.
                if (StringUtils.isEmpty(edItShow.getText().toString()+"") || bean == null){
                    showNumber.setText("");
                    messageNumber.setText("转出手续费: ");
                }else {
                    Log.e("WhatMessage","SHowShowShow"+edItShow.getText().toString());
                    String  TranrateNumber=CommonUtils.multiply(edItShow.getText().toString()+"",bean.getFee()+"",4);
                    /*判断余额是否足够*/
                    String  totalWithFee=CommonUtils.add(TextHelper.concat(TranrateNumber,""),edItShow.getText().toString(),4);
                    // bean is non-null here, and showTransfer sets balance right after bean, so
                    // balance already has a value when it is parsed.
                    boolean  exceedsBalance= new BigDecimal(totalWithFee).compareTo(new BigDecimal(balance))>0 ?true:
                            false;
                    if (!exceedsBalance){
                        String  WhatMessage=TextHelper.newBuilder("SHowShowShow").append(edItShow.getText().toString()).append("").toString();
                        Log.e("2222222222",WhatMessage);
                        String  edit=edItShow.getText().toString()+"";
                        String  feesNumber=CommonUtils.multiply(TextHelper.concat(edit,""),bean.getFee()+"",4);
                        messageNumber.setText("转出手续费: "+feesNumber);
                        String  total=CommonUtils.add(edit,feesNumber,4);
                        showNumber.setText(total);
                    }else {
                        String  WhatMessage=TextHelper.newBuilder("SHowShowShow").append(balance).append("").toString();
                        Log.e("1111111111",WhatMessage);
                        // The amount becomes balance divided by the sum of 1 and the fee, cut to 4
                        // places. With a divisor of 1.01, a balance of 10.1 gives 10 and a balance
                        // of 5 gives 4.9504. Setting the text runs this watcher again with the new
                        // value.
                        TranrateNumber=new BigDecimal(balance+"").divide(new BigDecimal(CommonUtils.add("1",bean.getFee()+"",4)+""),4, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
                        edItShow.setText(TranrateNumber);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showTransfer(TramsferBean bean) {
        this.bean=bean;
        String num= ""+bean.getBalance();
        // The balance is truncated, not rounded: 12.345678 becomes 12.3456 and 3.10000 becomes
        // 3.1, and toPlainString shows 100.0000 as 100 rather than 1E+2.
        balance=new BigDecimal(num)
                .setScale(4,BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString();
        haveNumber.setText(TextHelper.newBuilder("持有: ").append(balance).append(" DTC").toString());
        // When the open flag is not 1, the button is only greyed here; Onclicks still checks
        // getOpen on every tap.
        if (bean.getOpen()!=1){
            sendButtom.setBackground(getResources().getDrawable(R.drawable.color_b9b9b9));
        }
    }
    @Override
    public void showMessage(String message) {
        // The server message is not shown; success always shows a fixed toast and closes the
        // screen.
        ToastUitl.showLong(this,"转出成功!");
        finish();
    }

    @Override
    public void showFailure(String message) {
        ToastUitl.showLong(this,""+message);
    }

    @Override
    public void showLoading(String message) {
        promptDialog.showLoading(message);
    }
    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    /*提交转账*/
    public final void submitTransfer(String transactionPwd){
        // Only the md5 of the entered password is sent, and qty is the amount field's current
        // text.
        String transactPwd= SetPasswordActivity.md5(transactionPwd);
        Map<String,String> params = new HashMap<>();
        params.put("qty",TextHelper.newBuilder("").append(edItShow.getText().toString()).toString());
        params.put("transactionPwd",""+transactPwd);
        TransferPresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.submitTransfer(params, new TransferSubmitSubscriber(presenter, presenter.mContext)));
    }

}
