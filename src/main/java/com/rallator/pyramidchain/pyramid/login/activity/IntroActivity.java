/*
 * Shows a first-run guide of three full-screen images in a ViewPager with a row of dots, and on
 * the last page a button that asks for storage and camera permissions. A stored welcome flag
 * decides the path: when it is set, onCreate forwards straight to WelcomeActivity; otherwise the
 * pager and dots are built. onPageSelected keeps the dots and the button in step with the current
 * page. startSplashActivity sets the flag before leaving, so once the guide has been passed it is
 * skipped on later launches.
 */
package com.rallator.pyramidchain.pyramid.login.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.utils.PrefUtils;
import com.rallator.pyramidchain.pyramid.home.adapter.IntroPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

    private ViewPager vp_welcome;
    private ImageView ib_register ;
    private List<View> viewList = new ArrayList<>();
    private int[] imageIdArray;//图片资源的数组
    /**
     * One dot view per page, indexed by page position so onPageSelected can address the dot for a
     * given page directly.
     */
    private View [] ivPointArray;//装小圆点的数组
    private LinearLayout vg;//用来放置小圆点
    /**
     * Both sizes are in dp and go through dipPx before use, so the dots keep the same physical
     * size on any screen density.
     */
    private int dotsize = 8;//小圆点大小
    private int dotffset = 6;//两个小圆点之间偏移量
    /**
     * onRequestPermissionsResult compares against this value to recognise the answer to the
     * request made in requestPermission.
     */
    private final int DOCUMENT_REQUEST = 1111;//权限请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written only by startSplashActivity, so the intro keeps showing until the
        // user has passed the permission step.
        if (PrefUtils.getWelcomeBoolean(this)){
            startActivity(new Intent(this,WelcomeActivity.class));
            finish();
        }else {
            // Window features must be requested before setContentView; calling
            // requestWindowFeature afterwards raises an exception.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_intro);
            vp_welcome = findViewById(R.id.vp_welcome);
            ib_register = findViewById(R.id.ib_register);
            // Guarded so a layout without this button still opens; onPageSelected later uses the
            // field without this check.
            if (ib_register != null){
                //第一次打开应用，点击获取权限按钮
                ib_register.setOnClickListener(this);
            }
            vg = (LinearLayout)findViewById(R.id.guide_ll_point);
            // setViewPager must run first: initPoint sizes the dot row from viewList and returns
            // without adding dots while the list is empty.
            setViewPager();
            initPoint();
        }

    }

    private void setViewPager() {
        //引导页的图片，按顺序放入
        imageIdArray = new int[]{R.drawable.bg_welcome_1,R.drawable.bg_welcome_2,R.drawable.bg_welcome_3};
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        //循环新建引导页ImageView
        int len = imageIdArray.length;
        // Each drawable becomes one page, and the array order is the page order, so adding an
        // image here adds a page and a dot.
        for (int i = 0; i < len; i ++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);//设置布局参数
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(imageIdArray[i]);//为ImageView设置图片  
            viewList.add(iv);//将ImageView加入到集合中
        }
        vp_welcome.setAdapter(new IntroPageAdapter(viewList));
        vp_welcome.setOnPageChangeListener(this);
    }
    //初始化底部原点
    private void initPoint(){
        // Covers the case where no pages were built, so no dots are added and ivPointArray stays
        // null, which onPageSelected checks for.
        if (viewList == null || viewList.size() <= 0){
            return;
        }

        ivPointArray = new View[viewList.size()];
        //循环将底部原点加入到数组中  
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(dipPx(dotsize), dipPx(dotsize));
        mParams.setMargins(dipPx(dotffset),0,dipPx(dotffset),0);

        int size = viewList.size();

        for (int i = 0; i < size; i ++) {
            View iv_point = new View(this);
            iv_point.setLayoutParams(mParams);//设置布局参数
            iv_point.setBackgroundResource(R.drawable.advertise_dot_selector);
            // The dot of the current page is the unselected one and all others are selected; page
            // 0 is current at start, so only dot 0 starts unselected.
            if(i == 0){
                iv_point.setSelected(false);
            }else{
                iv_point.setSelected(true);
            }
            ivPointArray[i] = iv_point;
            vg.addView(ivPointArray[i]);
        }

    }

    /**
     * dp转换成px
     */
    private int dipPx(int dip){
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 8dp gives 12.5,
        // so 12px, and 6dp gives 9.5, so 9px; at density 2.0, 8dp gives 16.5, so 16px.
        return (int) (dip * scale + 0.5f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        int length = imageIdArray.length;
        // Tracing position 1 of 3: dot 1 is set unselected on each pass and dots 0 and 2 are set
        // selected, the same pattern initPoint set up for page 0.
        if (ivPointArray != null && ivPointArray.length >= length) {
            for (int i = 0; i < length; i ++) {
                ivPointArray[position].setSelected(false);
                if (position != i) {
                    ivPointArray[i].setSelected(true);
                }
            }
        }
        // On the last page (index 2 of 3) the dots are hidden and the permission button appears;
        // moving back to any earlier page reverses this.
        if (position == imageIdArray.length - 1){
            vg.setVisibility(View.GONE);
            ib_register.setVisibility(View.VISIBLE);
        }else{
            vg.setVisibility(View.VISIBLE);
            ib_register.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_register){
            requestPermission();
        }
    }

    private void requestPermission() {
        // Below API 23 permissions are granted at install time, so the app moves on without a
        // runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  { // 如果 API level 是大于等于 23(Android 6.0) 时
            // 判断是否具有权限
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 如果没有这些权限
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        DOCUMENT_REQUEST);
            }else {
                startSplashActivity();
            }
        }else{
            startSplashActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == DOCUMENT_REQUEST) {
            // Only when all three results are granted does the activity move on; otherwise the
            // user stays on the last page and can tap the button again.
            if (grantResults.length > 0) {
                // 权限申请成功
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED &&grantResults[2] == PackageManager.PERMISSION_GRANTED){
                    startSplashActivity();
                }
            }
        }
    }

    private void startSplashActivity() {
        // The flag is saved before starting WelcomeActivity so the next launch takes the shortcut
        // in onCreate, and finish removes the intro from the back stack.
        PrefUtils.setWelcomeBoolean(this,true);
        startActivity(new Intent(this,WelcomeActivity.class));
        finish();
    }
}
