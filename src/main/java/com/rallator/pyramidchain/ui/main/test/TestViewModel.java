/*
 * Loads the notice list for a data-bound screen. getData clears items and subscribes to the
 * repository's notice request through addSubscription. On success it adds one TestItemViewModle
 * per entry and posts the raw list and a fixed string to LiveData. A view observes items and the
 * LiveData, and a failure only shows a toast.
 */
package com.rallator.pyramidchain.ui.main.test;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.util.List;

public class TestViewModel extends BaseViewModelNew<TestRepository> {
    private TestData mTestData = new TestData();

    public final ObservableList<TestItemViewModle> items = new ObservableArrayList<>();
    private MutableLiveData<String> name = new MutableLiveData<>();

    private MutableLiveData<List<NoticeBaen.DataBean.ListBean>> userLiveData;

    //必须一个参数的构造函数
    public TestViewModel(Application application) {
        super(application);
    }

    /**
     * Created on the first call, so every caller gets the same instance whether it observes before
     * or after getData posts.
     */
    public MutableLiveData<List<NoticeBaen.DataBean.ListBean>> getUserLiveData() {
        if (userLiveData == null) {
            userLiveData = new MutableLiveData<>();
        }
        return userLiveData;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    /**
     * This initializer runs after super(application) returns, so the base constructor cannot use
     * it.
     */
    private final TestRepository mModel = TestRepository.getInstance();

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void onClick(int type) {
        if (type == 1) {
            ToastUtil.show("点击111111111111111");
        } else {
            ToastUtil.show("------------------");
        }
    }

    public void getData() {
        // Clearing first stops repeated calls from stacking duplicate rows. Because it runs before
        // the request, items stays empty while loading and after a failure.
        items.clear();
        addSubscription(mModel.getNoticList(), new BaseObserver<NoticeBaen>() {

            @Override
            public void onSuccess(NoticeBaen baen) {
                List<NoticeBaen.DataBean.ListBean> list = baen.getData().getList();
                for (int i = 0;i<list.size();i++){
                    items.add(new TestItemViewModle(TestViewModel.this,list.get(i)));
                }
                // postValue is used instead of setValue, so these updates may come from a
                // background thread. LiveData delivers them on the main thread.
                getUserLiveData().postValue(list);
                name.postValue("111111111111");
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtil.show("加载失败");
            }
        });
    }
}
