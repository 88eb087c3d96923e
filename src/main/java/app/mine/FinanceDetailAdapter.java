/*
 * Fills each finance detail row with its description, time and amount.
 */
package app.mine;

import android.content.Context;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;
import com.od.R;
import com.veldevia.lorrelia.mine.BananceActivity;
import com.veldevia.lorrelia.mine.bean.FinanceGetDetailBean;

import java.util.List;

public class FinanceDetailAdapter extends CommonRecyclerAdapter<FinanceGetDetailBean> {
    public FinanceDetailAdapter(BananceActivity bananceActivity, Context mContext, List<FinanceGetDetailBean> mDatas, int layoutId) {
        // The activity argument is not kept. Only the context, data list and layout id go to the
        // base adapter.
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, FinanceGetDetailBean bean, int position, boolean isScrolling) {
       bindDetail(holder,bean);
    }

    public void bindDetail(BaseViewHolder holder, FinanceGetDetailBean bean) {
        // Concatenating with "" turns each value into text, so a null description or time shows as
        // "null".
        holder.setText(R.id.tv_from,""+bean.getDesc());
        holder.setText(R.id.tv_time,""+bean.getTime());
        // stripTrailingZeros then toPlainString turns 12.500 into "12.5" and 100.00 into "100"
        // with no exponent form. The amount must not be null.
        holder.setText(R.id.tv_amount,bean.getAmount().stripTrailingZeros().toPlainString());
    }
}
