/*
 * Drives an auto-scrolling image carousel in a supplied ViewPager, with an optional row of
 * indicator dots. initVps must be called once after construction: it builds urls.size()+2 pages,
 * where the two extra edge pages repeat the last and first images, sets them on the pager and
 * opens on page 1. Page-change callbacks track the scroll direction and jump without animation
 * from an edge copy to the matching real page, so swiping and autoplay appear to wrap around. A
 * Handler-posted runnable advances one page every delayTime milliseconds, and touch events pause
 * it during a drag and resume it afterwards.
 */
package com.rallator.pyramidchain.pyramid.home.newhome;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.manager.ImageLoaderManager;

import java.util.List;

public class BannerPageUtil {
    /**
     * Direction of the latest page change, true for forward; it decides which page-change callback
     * performs the wrap-around jump.
     */
    private boolean isRight=true;
    /**
     * Previously selected page; starts at 1 because initVps opens on page 1, the first real image.
     */
    private int lastPosition=1;
    /**
     * Page the autoplay runnable steps from; onPageSelected resets it to each selected page, so
     * manual swipes and autoplay stay in step.
     */
    private int autoIndex=1;
    /**
     * 1-based index of the real image shown; dot currentIndex-1 is the one marked selected.
     */
    private int currentIndex=0;
    private int delayTime=5000;
    /**
     * Total page count including both edge copies, set by setImg; stays 0 when urls is empty.
     */
    private int imgsize=0;
    /**
     * True while an autoplay post is pending; guards start and stop so neither acts twice in a
     * row.
     */
    private boolean isloop=false;
    private Context context;
    private ViewPager viewPager;
    private List<String> urls;
    private ImageView[] imageViews;
    private ImageView[] dotViews;
    private ImageViewAdapter imageViewAdapter;
    private LinearLayout dotlayout;
    /**
     * Dot diameter and horizontal margin in dp, converted to pixels by dip2px.
     */
    private int dotsize=8;
    private int dotoffset=4;
    private OnAdItemClickListener onAdItemClickListener;
    private OnAdChangeListener onAdChangeListener;
    /**
     * With a dot layout, one dot per url is built with dotsize dp diameter and dotoffset dp margin
     * on each side; urls must be non-null before initVps.
     */
    public BannerPageUtil(Context context, ViewPager viewPager, LinearLayout dotlayout,int dotsize,int dotoffset, List<String> urls) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotlayout = dotlayout;
        this.dotsize = dotsize;
        this.dotoffset = dotoffset;
        this.urls = urls;
    }

    /**
     * Leaves dotlayout null, so inirDots returns at once and no indicator dots are shown.
     */
    public BannerPageUtil(Context context, ViewPager viewPager, List<String> urls) {
        this.context = context;
        this.viewPager = viewPager;
        this.urls = urls;
    }
    public void setOnAdChangeListener(OnAdChangeListener onAdChangeListener) {
        this.onAdChangeListener = onAdChangeListener;
    }

    /**
     * 设置item的单击事件监听
     *
     * @param onAdItemClickListener
     */
    public void setOnAdItemClickListener(OnAdItemClickListener onAdItemClickListener) {
        this.onAdItemClickListener = onAdItemClickListener;
    }

    /**
     * The position passed to onItemClick is the index into urls, not the pager page.
     */
    public interface OnAdItemClickListener {
        public void onItemClick(ImageView v, int position);
    }

    /**
     * Receives every ViewPager page-change event after the carousel's own handling; positions are
     * pager pages, so 0 and the last page are edge copies.
     */
    public interface OnAdChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        public void onPageSelected(int position);

        public void onPageScrollStateChanged(int state);
    }
    private void initAdimgs(List<String> urls) {
       LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // Two extra slots hold the edge copies; for 3 urls the pages show url 2, 0, 1, 2, 0.
        imageViews=new ImageView[urls.size()+2];
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews[i]=imageView;
        }
        setImg(imageViews.length,urls);
    }
    /**
     * Only with a non-empty list: real page i+1 shows urls[i] and gets a click listener, page 0
     * shows the last url and the final page the first url; the two copies get no click listener.
     */
    private void setImg(int length, List<String> urls) {
        if (urls.size() > 0) {
            imgsize = length;
            for (int i = 0; i < length; i++) {
                if (i < length - 2) {
                    // Captured per page so each listener reports its own url index.
                    final int index = i;
                    displayImg(urls.get(i), imageViews[i + 1]);
                    imageViews[i+1].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onAdItemClickListener != null) {
                                onAdItemClickListener.onItemClick(imageViews[index+1], index);
                            }
                        }
                    });
                }
            }
            displayImg(urls.get(urls.size() - 1), imageViews[0]);
            displayImg(urls.get(0), imageViews[length - 1]);
        }
    }
    /**
     * Switches the view to FIT_CENTER, replacing the CENTER_CROP set in initAdimgs, and loads
     * through ImageLoaderManager with options1: corners rounded with radius 20 and the memory
     * cache skipped.
     */
    private void displayImg(String img_uri, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        //请求配置
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_nodata)    //加载成功之前占位图
                .error(R.mipmap.img_nodata)    //加载错误之后的错误图
                .dontAnimate()
                .centerCrop();
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .skipMemoryCache(true);    // 不做内存缓存

        ImageLoaderManager.LoadImage(context, img_uri, imageView, options1);

    }
    /**
     * Order matters: the pages must exist before the adapter is built, and the dots before the
     * first onPageSelected marks one of them.
     */
    public void initVps() {
        initAdimgs(urls);
        inirDots(urls.size());
        imageViewAdapter=new ImageViewAdapter(context,imageViews);
        viewPager.setAdapter(imageViewAdapter);
        // Keeps every page alive, so swiping back and forth never rebuilds a page.
        viewPager.setOffscreenPageLimit(imageViews.length);
        startLoopViewPager();
        // Moving a finger pauses autoplay and lifting or cancelling resumes it; returning false
        // lets the ViewPager still handle the touch.
        viewPager.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Forced true first so stopLoopViewpager always removes the pending post.
                        isloop = true;
                        stopLoopViewpager();//停止轮播
                        break;
                    case MotionEvent.ACTION_UP:
                        isloop=false;
                        startLoopViewPager();//开始轮播
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isloop=false;
                        startLoopViewPager();//开始轮播
                        break;
                }
                return false;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When moving backward and the scroll settles (offset under 0.01) on an edge copy,
                // jump to the real page: 0 goes to imgsize-2, imgsize-1 goes to 1.
                if (!isRight) {
                    if (positionOffset < 0.01) {
                        if (position == 0) {
                            viewPager.setCurrentItem(imgsize - 2,false);
                        } else if (position == imgsize - 1) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                }
                if (onAdChangeListener != null) {
                    onAdChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                autoIndex=position;
                // Forward if the page grew or the last edge page was left; backward if it shrank
                // or page 0 was left. The edge checks keep a wrap jump from flipping direction:
                // with 5 pages, the jump from 4 to 1 stays forward.
                if (lastPosition < position && lastPosition != 0) {
                    //向右
                    isRight=true;
                } else  if (lastPosition == imgsize - 1){
                    isRight=true;
                }
                if (lastPosition > position && lastPosition != imgsize - 1) {
                    //向左
                    isRight=false;
                } else if (lastPosition == 0) {
                    isRight=false;
                }
                lastPosition = position;
                //改变位置的提示
                //第一页
                if (position==0){
                    currentIndex=imgsize-2;
                }else if (position==imgsize-1){
                    currentIndex=1;
                }else {
                    currentIndex=position;
                }
                if (dotViews != null) {
                    for (int i = 0; i < dotViews.length; i++) {
                        if (i==currentIndex-1){
                            dotViews[i].setSelected(true);
                        }else {
                            dotViews[i].setSelected(false);
                        }
                    }
                }
                if (onAdChangeListener != null) {
                    onAdChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When moving forward and no longer dragging, a pager left on an edge copy jumps
                // to the real page.
                if (isRight) {
                    if (state != ViewPager.SCROLL_STATE_DRAGGING) {//非拖动状态
                        if (lastPosition==0){
                            viewPager.setCurrentItem(imgsize-2,false);
                        }else if (lastPosition==imgsize-1){
                            viewPager.setCurrentItem(1,false);
                        }
                    }
                }
                if (onAdChangeListener != null) {
                    onAdChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Opens on page 1, the first real image, not the edge copy at 0.
        viewPager.setCurrentItem(1);
    }
    /**
     * Does nothing without a dot layout; otherwise replaces its children with one dot per url, the
     * first one selected.
     */
    private void inirDots(int length) {
        if (dotlayout == null) return;
        dotlayout.removeAllViews();
        LinearLayout.LayoutParams mparams=new LinearLayout.LayoutParams(
                dip2px(context,dotsize), dip2px(context,dotsize));
        mparams.setMargins(dip2px(context,dotoffset),0,dip2px(context,dotoffset),0);
        dotViews=new ImageView[length];
        ImageView imageView;
        for (int i = 0; i <length ; i++) {
            imageView=new ImageView(context);
            imageView.setLayoutParams(mparams);
            imageView.setImageResource(R.drawable.circle_selector);
            if (i==0){
                imageView.setSelected(true);
            }else {
                imageView.setSelected(false);
            }
            dotViews[i]=imageView;
            dotlayout.addView(imageView);
        }

    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 1.5 gives
     * 7.5+0.5 = 8.
     */
    private int dip2px(Context context, int dotsize) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dotsize * scale + 0.5f);
    }
    /**
     * Inverse of dip2px with the same rounding: 24 px at density 1.5 gives 16+0.5, cast to 16.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * Pauses autoplay; cancels the pending post only when one is marked running.
     */
    public void stopVps() {
        stopLoopViewpager();
    }

    /**
     * 停止轮播 暂停
     */
    private void stopLoopViewpager() {
        if (isloop){
            if (viewPager != null) {
                handler.removeCallbacks(runnable);
                isloop = false;
            }
        }

    }

    /**
     * 启动轮播 开始
     */
    private void startLoopViewPager() {
        // Autoplay needs at least two urls; with one or none nothing is posted.
        if (urls!=null&&urls.size() > 1 ) {
            if (isloop==false) {
                //ViewPager有数据，但是没有开始轮播，开启轮播
                if (viewPager != null) {
                    // Removing first leaves at most one pending post.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delayTime);
                    isloop = true;
                }
            }
        }

    }
    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that builds this
     * object, so it must be built on a thread with a Looper, normally the main thread.
     */
    Handler handler=new Handler();
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Acts only once the pager has child views; otherwise the runnable neither advances
            // nor reposts itself.
            if (viewPager.getChildCount()>0){
                // 执行轮播图自动播放逻辑
                handler.postDelayed(this, delayTime);
                // Steps one page forward with wrap-around: with 5 pages autoIndex 5 becomes page
                // 0, and the page-change callbacks then move from an edge copy to its real page.
                autoIndex++;
                Log.i("eeeeeeeeeeee","ffffffffffff "+autoIndex);
                Log.i("eeeeeeeeeeee","vvvvvvvvv "+autoIndex%imgsize);

                viewPager.setCurrentItem(autoIndex%imgsize,true);
            }
        }
    };
}
