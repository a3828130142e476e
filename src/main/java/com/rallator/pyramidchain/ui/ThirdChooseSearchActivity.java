/*
 * Shows a filter screen for stored records: the user picks at most one type tag, a start and an
 * end date from a shared year-month-day picker, and types a file name. The confirm button writes
 * these as extras into the launching intent and returns it with setResult before finishing. The
 * selected tag position is kept in searchWordType as a one-based string. Each date field holds
 * either its placeholder label or a formatted date, which confirm turns into an empty string or
 * the date text. A nested RecyclerView adapter renders record rows and maps type codes back to the
 * same labels the tags use.
 */
package com.rallator.pyramidchain.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityChooseSearchBinding;
import com.rallator.pyramidchain.mvp.ContentData;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.CunZhengBean;
import com.rallator.pyramidchain.mvp.contract.ConView;
import com.rallator.pyramidchain.mvp.presenter.ConPresenter;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @describe 搜索弹框
 */
public class ThirdChooseSearchActivity extends BaseMvpActivity<ConPresenter> implements ConView {
    /**
     * Binding for activity_choose_search, assigned at the start of initData; every view access
     * below goes through it.
     */
    private ActivityChooseSearchBinding mViewDataBinding;
    /**
     * Feeds the type tags to tfCunType; the order of its list defines the type codes sent on
     * confirm.
     */
    private TagAdapter<String> mHistorySearchAdapter;//存证类型Adapter
    /**
     * One picker shared by both date fields; the field passed to show is the one that receives the
     * chosen date.
     */
    private TimePickerView pvTime;//选择时间
    /**
     * One-based type code as a string, or null when no tag is selected; sent as the notaryType
     * extra.
     */
    private String searchWordType;//存证类型
    private String notaryChooseId;//公证处ID

    @Override
    protected ConPresenter createPresenter() {
        return new ConPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_search;
    }

    @Override
    public void initData(Bundle bundle) {
        // The binding comes from the base class and is cast to the binding type of
        // activity_choose_search, the layout initView returns.
        mViewDataBinding = (ActivityChooseSearchBinding) getViewDataBinding();
        // 存证类型适配器
        ArrayList<String> historyList = new ArrayList<>();
        // Each label's position fixes its code: index 0 becomes "1" and index 6 becomes "7",
        // matching getText in the adapter below.
        historyList.add("电子合同");
        historyList.add("声明");
        historyList.add("证明");
        historyList.add("公告");
        historyList.add("协议");
        historyList.add("内容创作");
        historyList.add("其他");
        mHistorySearchAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                // Each tag view is inflated with attachToRoot false, since the flow layout adds
                // the returned view itself.
                View view = LayoutInflater.from(ThirdChooseSearchActivity.this).inflate(R.layout.item_search_tag, parent, false);
                TextView typeName = view.findViewById(R.id.tvTag);
                typeName.setText(bean);
                return view;
            }
        };
        mViewDataBinding.tfCunType.setAdapter(mHistorySearchAdapter);
        // With at most one selectable tag, the set handed to onSelected holds zero or one
        // position, so reading only its first element is enough.
        mViewDataBinding.tfCunType.setMaxSelectCount(1);
        mViewDataBinding.tfCunType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedList) {
                // An empty set comes in when the tag is deselected. searchWordType is cleared
                // before returning.
                if (selectedList == null || selectedList.size() == 0) {
                    searchWordType = null;
                    return;
                }
                Iterator<Integer> iterator = selectedList.iterator();
                if (iterator == null) return;
                // Reads the single selected position; for example the third tag gives index 2,
                // which becomes the code "3" below.
                int index = iterator.next();
                if (historyList == null) return;
                // A position outside the list returns early and leaves searchWordType at its
                // previous value.
                if (index >= historyList.size()) return;
                if (index == -1) return;
                // 类型编号从1开始
                searchWordType = String.valueOf(index + 1);
            }
        });
        mViewDataBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The picker is built before the date listeners are attached, so pvTime is set by the time
        // either field can be tapped.
        initTime();
        mViewDataBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvTime != null) {
                    // Passing the start field to show makes onTimeSelect receive it, so the chosen
                    // date is written there.
                    pvTime.show(mViewDataBinding.tvStart);
                }
            }
        });
        mViewDataBinding.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvTime != null) {
                    // Same as above for the end field.
                    pvTime.show(mViewDataBinding.tvEnd);
                }
            }
        });
        mViewDataBinding.tvCancle.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes without setResult, so the caller receives no filter extras.
                ThirdChooseSearchActivity.this.finish();
            }
        }));
        // This listener replaces the one attached to tvSure earlier, because a view keeps only its
        // last click listener.
        mViewDataBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is sent exactly as typed and may be empty.
                String fileName = mViewDataBinding.etSearch.getText().toString();
                String time = mViewDataBinding.tvStart.getText().toString();
                String endtime = mViewDataBinding.tvEnd.getText().toString();
                LogUtils.i("------searchWordType-----------" + searchWordType);
                Intent intent = getIntent();
                // A field still showing its placeholder label is sent as an empty string; a picked
                // date is sent as yyyy-MM-dd text.
                intent.putExtra("notaryStartTime", TextUtils.equals(time, "开始时间") ? "" : time);
                intent.putExtra("notaryEndTime", TextUtils.equals(endtime, "结束时间") ? "" : endtime);
                intent.putExtra("fileName", fileName);
                // Null when no tag is selected.
                intent.putExtra("notaryType", searchWordType);
                // The launching intent is reused as result data, so it carries its original extras
                // plus the four filters; the result code is ThirdChooseActivity.search rather than
                // RESULT_OK.
                setResult(ThirdChooseActivity.search, intent);
                finish();
            }
        });
    }

    /**
     * Configures the shared picker: it opens on the current date, shows only the year, month and
     * day wheels, centres the unit labels, and limits selection to a fixed range.
     */
    private void initTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 0 here and 11 below mean the
        // first and last months of their years.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        // onTimeSelect receives the view that was passed to show, so one callback serves both
        // fields by writing into that view.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Keeps only the date part using the default locale and time zone; for example, the fifth of
     * March ends in "03-05" after the year.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {
        // dialog is inherited and never assigned in this class, so this only shows something if it
        // was created elsewhere.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void onSuccess(String result, String companyId) {
        // Hands the result string to ContentData.sm4JieMi; companyId is not read.
        ContentData.sm4JieMi(result);
    }

    /**
     * Renders CunZhengBean rows into item_choose and reports row taps through OnSignClickListener;
     * its rows come only from setData.
     */
    private class OpenAdapter extends RecyclerView.Adapter<OpenAdapter.ViewHolder> {
        private final ThirdChooseSearchActivity openActivity;
        private final OnSignClickListener onSignClickListener;
        /**
         * Null until setData runs, in which case getItemCount reports 0.
         */
        private List<CunZhengBean> listInfo;

        public OpenAdapter(ThirdChooseSearchActivity openActivity, OnSignClickListener onSignClickListener) {
            this.openActivity = openActivity;
            this.onSignClickListener = onSignClickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(openActivity).inflate(R.layout.item_choose, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Binds the file name, the type label, the converted time and the code; the background
            // reflects the bean's isSelected flag.
            CunZhengBean cunZhengBean = listInfo.get(position);
            holder.tvT.setText(cunZhengBean.fileName);
            holder.tvCunType1.setText(getText(cunZhengBean.notaryType));
            String time = TimeUtil.timetodate(cunZhengBean.notaryTime);
            holder.tvCunTime1.setText(time);
            holder.tvCunNum1.setText(cunZhengBean.notaryCode);
            holder.clRoot.setBackgroundResource(cunZhengBean.isSelected ? R.drawable.bg_select_open : R.drawable.bg_white_15);
            // The click listener is reattached on every bind, so a recycled holder reports the
            // bean currently bound to it.
            holder.clRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener supplied, a tap does nothing.
                    if (onSignClickListener != null) {
                        onSignClickListener.onSignClickListener(cunZhengBean.notaryId, cunZhengBean.notaryOfficeName);
                    }
                }
            });

        }

        /**
         * Maps codes "1" to "6" to labels in the same order as the tag list in initData; "7" and
         * any unknown code keep the default label. For example "3" gives the label of the third
         * tag.
         */
        private String getText(String s) {
            String text = "其他";
            switch (s) {
                case "1"://1：电子合同
                    text = "电子合同";
                    break;
                case "2"://2：声明
                    text = "声明";
                    break;
                case "3"://3：证明
                    text = "证明";
                    break;
                case "4"://4：公告
                    text = "公告";
                    break;
                case "5"://5：协议
                    text = "协议";
                    break;
                case "6"://6：内容创作
                    text = "内容创作";
                    break;
                case "7"://7：其他
                default:
                    break;
            }
            return text;
        }

        @Override
        public int getItemCount() {
            // Returns 0 for both a null and an empty list.
            if (listInfo != null && listInfo.size() != 0) {
                return listInfo.size();
            } else {
                return 0;
            }
        }

        /**
         * Stores the given list reference as is and redraws every row.
         */
        public void setData(List<CunZhengBean> list) {
            this.listInfo = list;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvT;

            TextView tvCunTime1;

            TextView tvCunType1;

            TextView tvCunNum1;

            ConstraintLayout clRoot;

            /**
             * Looks up the row's views once per holder, so binding does not repeat findViewById
             * calls.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvT = itemView.findViewById(R.id.tvT);
                tvCunTime1 = itemView.findViewById(R.id.tvCunTime1);
                tvCunType1 = itemView.findViewById(R.id.tvCunType1);
                tvCunNum1 = itemView.findViewById(R.id.tvCunNum1);
                clRoot = itemView.findViewById(R.id.clRoot);
            }
        }

    }

    /**
     * Callback for row taps, receiving the tapped bean's notaryId and notaryOfficeName.
     */
    public interface OnSignClickListener {
        void onSignClickListener(String notaryId, String notaryOfficeName);

    }

}
