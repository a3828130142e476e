/*
 * Fills a row's youth Banner carousel from a list of BannerBaen.DataBean. When the list is null or
 * empty, it shows two bundled images instead. onBindViewHolder hands the list to initPlayer, which
 * chooses the image source and a matching ImageLoader, sets autoplay and a click handler, then
 * starts the banner. A static CompositeDisposable is shared by every instance: addSubscription
 * fills it, detaching any holder disposes it through destroy, and the next addSubscription creates
 * a new one.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.bean.BannerBaen;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ResourceUtils;
import com.rallator.pyramidchain.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FirstHuoDongViewBinderRv extends ItemViewBinder<FirstHuoDongViewBinderRv.Data, FirstHuoDongViewBinderRv.ViewHolder> {
    private Activity mActivity;
    private int mSize;
    private int delayTime = 5;
    private List images;
    /**
     * Static, so one set is shared by all binder instances and all their holders.
     */
    private static CompositeDisposable mCompositeDisposable;

    /**
     * 未选中icon
     */
    private int unSelcetRes = R.mipmap.bg_dot_unselected;
    /**
     * 选中时icon
     */
    private int selectRes = R.mipmap.bg_dot_selected;

    public FirstHuoDongViewBinderRv(Activity activity) {
        this.mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rvSwiper;
        private LinearLayout llPoints;
        private Banner banner;

        public ViewHolder(View rootView) {
            super(rootView);
            rvSwiper = rootView.findViewById(R.id.rvSwiper);
            llPoints = rootView.findViewById(R.id.llPoints);
            banner = rootView.findViewById(R.id.banner);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_first_huodong_rv, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Data data) {
        initPlayer(holder,data.mBannerList);
    }
    /**
     * The images field is replaced on each call. Its entries are either Integer resource ids or
     * String URLs. The loader installed beside them casts path to that same type, so the list and
     * the loader must always be chosen together.
     */
    private void initPlayer(ViewHolder viewHolder, final List<BannerBaen.DataBean> mBannerList) {
        //获取图片资源

        images=new ArrayList();
        //判断是否有图片资源
        if(mBannerList==null||mBannerList.size()==0){
            // Fallback entries are resource ids and are decoded locally, so the fallback does not
            // depend on the network.
            images.add(R.mipmap.bg_huodong_new_suyuan);
            images.add(R.mipmap.bg_huodong_2);
            viewHolder.banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    try {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The cast to int holds because only Integer ids were added in this
                        // branch; the bitmap is wrapped in a drawable with a 35-pixel corner
                        // radius.
                        Bitmap bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(), (int) path);
                        RoundedBitmapDrawable roundedDrawable =
                                RoundedBitmapDrawableFactory.create(ResourceUtils.getResources(), bitmap);
                        roundedDrawable.setCornerRadius(35);
                        imageView.setImageDrawable(roundedDrawable);
                    }catch (Exception e){
                        // Any decode failure is only logged, which leaves that page's ImageView
                        // unchanged.
                        LogUtils.i("----------------------0000-"+path);
                    }

                }
            });
        }else {

            for(int i=0;i<mBannerList.size();i++){
                BannerBaen.DataBean dataBean=mBannerList.get(i);
                // Items are added in list order, so banner position i maps to mBannerList index i,
                // which the click handler relies on.
                images.add(dataBean.imgUrl);
            }
            viewHolder.banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    try {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // In this branch path is a String URL; the corner value 35 matches the one
                        // used for the bundled images.
                        GlideEngine.loadCornerImageOsss(imageView, (String) path,35);
                    }catch (Exception e){
                        LogUtils.i("----------------------0000-"+path);
                    }

                }
            });
        }
        // The images must be set after the loader, because the banner uses that loader to draw
        // each entry.
        viewHolder.banner.setImages(images);
        viewHolder.banner.setBannerAnimation(Transformer.Default);
        viewHolder.banner.isAutoPlay(true);
        // Pages advance every 5000 ms while autoplay is on.
        viewHolder.banner.setDelayTime(5000);
        viewHolder.banner.setBannerStyle(1);
        viewHolder.banner.setIndicatorGravity(6);
        // With the fallback images, mBannerList is null or empty, so get(position) throws and the
        // empty catch turns the click into a no-op.
        viewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    String url=mBannerList.get(position).url;
                        // A title containing the marker string opens AppConst.SUYUAN_URL; a null
                        // title throws and is swallowed by the catch.
                        if(mBannerList.get(position).title.contains("溯源")){
                            LogUtils.i("----------------mActivity------"+ AppConst.SUYUAN_URL);
                            Utils.goToWeb(mActivity, AppConst.SUYUAN_URL, "溯源");
                        }else {
                            // Otherwise the address is built by joining three parts:
                            // BASE_URL_MANGE, then OssImage, then the item's url. It opens in
                            // ContractWebViewActivity with a fixed title extra.
                            String src=AppConst.BASE_URL_MANGE+ AppConst.OssImage+mBannerList.get(position).url;
                            Intent intent=new Intent(mActivity, ContractWebViewActivity.class);
                            intent.putExtra("title","公安备案电子公章");
                            intent.putExtra("url",src);
                            mActivity.startActivity(intent);
                            LogUtils.i("----------------mActivity111111111111111111------"+src);
                        }

                }catch (Exception e){

                }
            }
        });
        // start runs last, after the images, loader, animation and listener are configured.
        viewHolder.banner.start();
    }
    /**
     * The shared set is created on the first add, and again after it has been disposed.
     */
    public void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
    /**
     * Detaching any single holder disposes the shared set, which cancels subscriptions added
     * through every instance.
     */
    @Override protected void onViewDetachedFromWindow(final ViewHolder holder){
        super.onViewDetachedFromWindow(holder);
        destroy();
    }
    /**
     * dispose leaves the field non-null but disposed; addSubscription checks isDisposed so it can
     * replace the set rather than add to a dead one.
     */
    public static void  destroy(){
        if (mCompositeDisposable != null){
            mCompositeDisposable.dispose();
        }
    }
    public static class Data {
        public Data( List<BannerBaen.DataBean> bannerList){
            mBannerList=bannerList;

        }
        public List<BannerBaen.DataBean> mBannerList;
    }
}
