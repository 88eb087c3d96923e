package app.mine;

import android.view.View;

import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.contract.RullDialog;
import com.veldevia.lorrelia.mine.bean.LevelListBean;

public class RuleClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final LevelListBean bean;

    public RuleClickListener(LevelAdapter adapter, LevelListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click. Its confirm button (tv_left) dismisses it here; the
        // other button dismisses it in RullDialog itself.
        final RullDialog dialog = new RullDialog(adapter.activity);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_left){
                    dialog.dismiss();
                }
            }
        });
        dialog.setTitle("查看规则");
        // Concatenation turns the condition into text, so a null condition would show as "null".
        dialog.DialogShowDetails(bean.getCondition()+"");
    }
}
