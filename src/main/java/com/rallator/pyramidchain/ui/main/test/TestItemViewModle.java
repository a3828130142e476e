/*
 * Wraps one notice list entry for a single list row. The entry is held in an ObservableField so
 * data binding can read and observe it, and clicks show a toast.
 */
package com.rallator.pyramidchain.ui.main.test;

import androidx.databinding.ObservableField;

import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.utils.ToastUtil;

public class TestItemViewModle extends ItemViewModel<TestViewModel> {
    public ObservableField<NoticeBaen.DataBean.ListBean> entity;
    
    public TestItemViewModle(TestViewModel model, NoticeBaen.DataBean.ListBean data) {
        super(model);
        this.entity = new ObservableField<>();
        this.entity.set(data);
    }

    /**
     * Type 1 shows one toast. Every other value, including zero and negatives, shows the other.
     */
    public void onClick(int type) {
        if (type ==1){
            ToastUtil.show("点击111111111111111");
        }else {
            ToastUtil.show("------------------");
        }
    }
}
