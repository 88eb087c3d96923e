/*
 * Shows one of three lists of contract items in a vertical RecyclerView, picked by the type passed
 * to the constructor and kept in the arguments. On setup it asks ContractPresenter for its list,
 * using deviceList for type 0 and userDeviceList for types 1 and 2. It then builds an adapter over
 * contractList, and the presenter's success callbacks refill that same list in place and notify
 * the adapter. Row controls call back into the presenter: the buy button goes through a confirm
 * dialog to buyDevice, which reloads the list on success, and the switch icon sends
 * updateDeviceStatus.
 */
package com.veldevia.lorrelia.contract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.iflytek.voiceads.R;
import com.torvelio.base.bases.BaseFragment;
import com.veldevia.lorrelia.contract.mvp.ContractPresenter;
import com.veldevia.lorrelia.contract.mvp.ContractView;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

import common.util.sp.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同
 */
@SuppressLint("ValidFragment")
public class NewContractFragment extends BaseFragment<ContractPresenter> implements ContractView {
    /**
     * Values 0, 1 and 2 pick the request in contractInit and the row controls in convert. Any
     * other value sends no request and falls into the type-2 branches in convert.
     */
    public int type;

    public CommonRecyclerAdapter<ContractListBean> contractAdapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Shared by reference with the adapter. The success callbacks clear and refill this same list,
     * so assigning a new list here would leave the adapter showing the old one.
     */
    public List<ContractListBean> contractList = new ArrayList<>();


    /** For the fragment manager when it recreates the page; the type comes back from the arguments. */
    public NewContractFragment(){
    }

    /**
     * The type goes into the arguments bundle as well as the field, because contractInit reads it
     * back from there rather than from the field.
     */
    public NewContractFragment(int type){
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.recycler_view;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ContractPresenter(this);
    }

    @Override
    public void initView() {
        // The request goes out first, and the adapter is then built over the still-empty
        // contractList. Rows appear only when a success callback fills that list.
        contractInit();
        contractRecyclerView(contractList);
    }

    private void contractInit(){
        // Type 0 loads deviceList, while types 1 and 2 load userDeviceList with "0" and "-1" as
        // the first argument. Each call passes an empty parameter map.
        type = getArguments().getInt("type");
        if(this.type==0){
            mPresenter.deviceList(new HashMap<>());
        }else if(this.type==1){
            mPresenter.userDeviceList("0",new HashMap<>());
        }else if(this.type==2){
            mPresenter.userDeviceList("-1",new HashMap<>());
        }
    }

    private void contractRecyclerView(List<ContractListBean> data) {
        // Rows are recycled, so every view whose state depends on the item or the type (price
        // text, switch image, visibility) is set in each branch. Otherwise a row could keep what
        // an earlier item set.
        contractAdapter = new CommonRecyclerAdapter<ContractListBean>(mActivity, data, R.layout.adapter_contract_item) {
            @Override
            public void convert(BaseViewHolder holder, ContractListBean item, int position, boolean isScrolling) {
                holder.setText(R.id.contract_name, item.getName());
                if(type==0){
                    // Only type 0 shows a price; the other types blank the field so a recycled row
                    // shows none.
                    holder.setText(R.id.compare_price, ""+item.getPrice()+"");
                }else {
                    holder.setText(R.id.compare_price, "");
                }
                // Trailing zeros are stripped and plain notation is kept, so a profit of 3.50
                // shows as 3.5, and 100 shows as 100 rather than the 1E+2 that stripTrailingZeros
                // alone would give.
                holder.setText(R.id.contract_money, new BigDecimal(item.getProfit()).stripTrailingZeros().toPlainString());

                if (type == 0) {
                    // For type 0 the text joins max minus current with current: max 10 and current
                    // 3 give 7 followed by 3. Types 1 and 2 show the run count.
                    holder.setText(R.id.last_time, ""+(item.getMax()-item.getCurrent())+""+item.getCurrent()+")");
                } else if (type == 1) {
                    holder.setText(R.id.last_time, ""+item.getRunTimes()+"");
                } else {
                    holder.setText(R.id.last_time, ""+item.getRunTimes()+"");
                }


                holder.setText(R.id.contract_name, item.getName());


                ImageView iv_title = (ImageView) holder.findView(R.id.iv_title);
                ImageView iv_open = (ImageView) holder.findView(R.id.iv_open);
                // Status 0 shows the gb image and any other status shows kz. The click listener
                // below swaps the same two images when it flips the status.
                if(item.getStatus()==0){
                    iv_open.setImageResource(R.mipmap.gb);
                }else{
                    iv_open.setImageResource(R.mipmap.kz);
                }


                // Levels 1 to 8 each set the row background, the button background and the title
                // image. Any other level leaves all three as they were.
                switch (item.getLevel()) {
                    case 1:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f2);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_cc7e5d_f2d499);
                        iv_title.setImageResource(R.mipmap.qingy);
                        break;
                    case 2:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f3);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_aaaaaa_cbcece);
                        iv_title.setImageResource(R.mipmap.baiy);
                        break;
                    case 3:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f8);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_ffda7c_f79d36);
                        iv_title.setImageResource(R.mipmap.huangy);
                        break;
                    case 4:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f9);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_5bcd9b_4f9e86);
                        iv_title.setImageResource(R.mipmap.lvy);
                        break;
                    case 5:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f10);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_75ccf8_0a3bd5);
                        iv_title.setImageResource(R.mipmap.lan2y);
                        break;
                    case 6:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f11);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_f0a9e8_78498c);
                        iv_title.setImageResource(R.mipmap.zi2y);
                        break;
                    case 7:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f12);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_f27cd7_492294);
                        iv_title.setImageResource(R.mipmap.hongyzi);
                        break;
                    case 8:
                        holder.findView(R.id.ll_background).setBackgroundResource(R.mipmap.json_f13);
                        holder.findView(R.id.tv_background).setBackgroundResource(R.drawable.gradient_f0a9e8_632887);
                        iv_title.setImageResource(R.mipmap.hz);
                        break;
                    default:
                        break;
                }


                // Opens a RullDialog that renders the item's rules as HTML. The title is set
                // before DialogShowDetails because that call also shows the dialog. Only tv_left
                // is handled here, since the dialog dismisses itself for its cancel button.
                holder.findView(R.id.tv_rullDetails).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final RullDialog rullDialog = new RullDialog(mActivity);
                        rullDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_left:
                                        rullDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        rullDialog.setTitle("");
                        rullDialog.DialogShowDetails(""+item.getRules());
                    }
                });


                // Flips the status on the item itself and swaps the image at once, before any
                // reply arrives. It then sends the id, the new status and the stored GUARDID value
                // under "userId" to updateDeviceStatus. Because the item is changed, a later
                // rebind of this row draws the new state too.
                iv_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.getStatus()==0){
                            iv_open.setImageResource(R.mipmap.kz);
                            item.setStatus(1);
                            Map<String, String> participate = new HashMap<>();
                            participate.put("", ""+item.getId());
                            participate.put("status", "1");
                            participate.put("userId", CommonUtils.getString(mActivity, "GUARDID", ""));
                            mPresenter.updateDeviceStatus(participate);
                        }else{
                            iv_open.setImageResource(R.mipmap.gb);
                            item.setStatus(0);
                            Map<String, String> participate = new HashMap<>();
                            participate.put("", ""+item.getId());
                            participate.put("status", "0");
                            participate.put("userId", CommonUtils.getString(mActivity, "GUARDID", ""));
                            mPresenter.updateDeviceStatus(participate);
                        }
                    }
                });



            // A confirm dialog, titled with the item name, shows the price. Pressing tv_left
            // dismisses it and sends the item's deviceId to buyDevice, and on success buyDeviceSuc
            // reloads the list. Cancel is handled inside AffirmMessageDialog.
            holder.findView(R.id.tv_background).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AffirmMessageDialog affirmMessageDialog = new AffirmMessageDialog(mActivity);
                    affirmMessageDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.tv_left:
                                    affirmMessageDialog.dismiss();
                                    Map<String, String> params = new HashMap<>();
                                    params.put("deviceId", "" + item.getDeviceId());
                                    mPresenter.buyDevice(params);
                                    break;
                            }
                        }
                    });
                    affirmMessageDialog.setTitle(""+item.getName()+"");
                    affirmMessageDialog.show("" + item.getPrice() + "");
                }
            });

                // Type 0 shows only the buy button, type 1 shows only the switch icon, and any
                // other type shows neither. Each listener set above is therefore reachable only on
                // its matching page.
                if (type == 0) {
                    holder.findView(R.id.iv_open).setVisibility(View.GONE);
                    holder.findView(R.id.tv_background).setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    holder.findView(R.id.tv_background).setVisibility(View.GONE);
                    holder.findView(R.id.iv_open).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.tv_background).setVisibility(View.GONE);
                    holder.findView(R.id.iv_open).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(contractAdapter);
    }

    /**
     * Both list callbacks replace the contents in place, so an empty result clears every row.
     */
    @Override
    public void deviceListSuc(List<ContractListBean> listBeans) {
        contractList.clear();
        contractList.addAll(listBeans);
        contractAdapter.notifyDataSetChanged();
    }

    @Override
    public void userDeviceListSuc(List<ContractListBean> listBeans) {
        contractList.clear();
        contractList.addAll(listBeans);
        contractAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetverificationCodeFail(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads through deviceList whatever this page's type is. Only type 0 shows the buy button,
     * so a purchase can only start from the type-0 page.
     */
    @Override
    public void buyDeviceSuc(String msg) {
        Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
        mPresenter.deviceList(new HashMap<>());
    }

    @Override
    public void updateDeviceStatusSuc(String msg) {
        // Only a notice: the item and the icon were already changed when the switch was tapped.
        Toast.makeText(mActivity, "修改状态成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }
}
