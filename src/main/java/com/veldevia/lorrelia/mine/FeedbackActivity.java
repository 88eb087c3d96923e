/*
 * Collects a contact string and feedback text and submits them through the presenter. A live
 * counter shows the feedback's length. Submission checks that both fields are filled, the contact
 * field first, and then sends them as one request. showSuccess shows a thank-you toast and closes
 * the screen, while a failure changes nothing on screen.
 */
package com.veldevia.lorrelia.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;

import app.common.util.text.TextHelper;
import app.mine.FeedBackPresenter;
import app.mine.FeedBackSubscriber;
import app.mine.FeedBackView;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.take_edit_text)
    public EditText takeEditText;
    @BindView(R.id.message_show_edit_text)
    public EditText messageShowEditText;
    @BindView(R.id.text_view_length_show)
    public TextView textViewLengthShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FeedBackPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("意见反馈");


        messageShowEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field after each change. For example, 35 characters show
                // "35/200".
                textViewLengthShow.setText((messageShowEditText.getText().toString()).length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.submit})
    public void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The contact field is checked first, so only one toast appears even when both
                // fields are empty.
                if (TextHelper.isEmpty(takeEditText)) {
                    ToastUitl.showLong(this, "联系方式不能为空!");
                    return;
                }
                if (TextHelper.isEmpty(messageShowEditText)) {
                    ToastUitl.showLong(this, "反馈不能为空!");
                    return;
                }
                Map<String, String> requestBody = new HashMap<>();
                // The "email" key carries whatever was typed in the contact field, without any
                // format check.
                requestBody.put("email", "" + takeEditText.getText().toString());
                requestBody.put("content", "" + messageShowEditText.getText().toString());
                FeedBackPresenter presenter = this.mPresenter;
                presenter.mRxManage.add(presenter.mModel.submitFeedBack(requestBody,
                        new FeedBackSubscriber(presenter, presenter.mContext)));
                break;

        }
    }

    @Override
    public void showSuccess(String msg) {
        // The server message is ignored in favour of a fixed text, and the screen closes.
        ToastUitl.showLong(this, "您的意见已提交，我们会尽快处理!");
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
