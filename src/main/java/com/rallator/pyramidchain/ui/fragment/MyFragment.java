/*
 * Shows the signed-in user's profile on the "My" tab and sends taps on its rows to other screens.
 * On every resume it reads the profile cached on the PyramidChainApplication singleton. If nothing
 * is cached, it asks MyPresenter to fetch the profile by the saved user ID, and the presenter's
 * callback getPersonalcode parses the reply, caches it, saves the name in SPUtils and fills the
 * views. setData fills the name, the phone number, a circle-cropped avatar loaded with Glide, and
 * two certification labels. Views and clicks are wired by MyFragment_ViewBinding, so setData is
 * only usable while those fields are bound.
 */
package com.rallator.pyramidchain.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.shehuan.niv.NiceImageView;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.MainPersonInfoBean;
import com.rallator.pyramidchain.mvp.contract.MyContract;
import com.rallator.pyramidchain.PyramidChainApplication;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.my.CollectActivity;
import com.rallator.pyramidchain.ui.my.EquipmentActivity;
import com.rallator.pyramidchain.ui.my.LegalpersonActivity;
import com.rallator.pyramidchain.ui.my.LicenceActivity;
import com.rallator.pyramidchain.ui.my.PersonInfoActivity;
import com.rallator.pyramidchain.ui.my.QrCodeActivity;
import com.rallator.pyramidchain.ui.my.RealNameLoginAuthActivity;
import com.rallator.pyramidchain.ui.my.SecurityActivity;
import com.rallator.pyramidchain.ui.my.SettingActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.OnClickUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

//主页-我的
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.MyView{


    /**
     * The bound view fields are assigned by MyFragment_ViewBinding from fragment_my and set back
     * to null in its unbind, so they are non-null only between those two calls.
     */
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.image_person)
    NiceImageView imagePerson;
    @BindView(R.id.text_myname)
    TextView textMyname;
    @BindView(R.id.text_myphone)
    TextView textMyphone;
    @BindView(R.id.rela_licence)
    RelativeLayout relaLicence;
    @BindView(R.id.rela_legalperson)
    RelativeLayout relaLegalperson;
    @BindView(R.id.rela_collect)
    RelativeLayout relaCollect;
    @BindView(R.id.rela_equipment)
    RelativeLayout relaEquipment;
    @BindView(R.id.rela_security)
    RelativeLayout relaSecurity;
    @BindView(R.id.rela_setting)
    RelativeLayout relaSetting;
    @BindView(R.id.image_qrcode)
    ImageView imageQrcode;
    @BindView(R.id.textview_personauth)
    TextView textviewPersonauth;//个人实名认证
    @BindView(R.id.textview_legalpersonauth)
    TextView textviewLegalpersonauth;//法人实名认证
    @BindView(R.id.linear_data)
    LinearLayout linearData;




    /**
     * The presenter gets this fragment as its view, which is how getPersonalcode and getFailure
     * below receive the network results.
     */
    @Override//复写生成presenter协议方法
    protected MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override//复写需要显示的页面
    protected int setLayoutId() {

        return R.layout.fragment_my;
    }


    @Override//复写需要执行的变量、数据源等数据
    protected void initVariables() {

    }

    @Override//复写需要执行的功能方法，控件的展现，文本内容的显示等
    protected void initView() {


    }

    @Override//复写需要执行的网络访问方法
    protected void initData() {

    }

    /**
     * A null bean returns early and leaves whatever the views already show; otherwise every
     * profile view is overwritten from the bean.
     */
    private void setData(MainPersonInfoBean mainPersonInfoBean){
        if(mainPersonInfoBean==null){
            return ;
        }
        // String concatenation never throws on a null name; it renders the text "null" instead.
        textMyname.setText(""+mainPersonInfoBean.getName());
        textMyphone.setText("手机号："+mainPersonInfoBean.getPhone());

        // The avatar path from the bean is appended to a fixed server base, so a null avatar
        // yields a URL ending in "null", and Glide then shows the error image.
        String imageurl = "http://203.0.113.10:90/"+mainPersonInfoBean.getAvatar();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new CircleCrop());
        requestOptions.error(R.mipmap.ic_launcher);//错误返回的图片
        requestOptions.placeholder(R.mipmap.ic_launcher);//加载中的图片
        // DiskCacheStrategy.ALL stores both the downloaded file and the circle-cropped result on
        // disk, so later resumes load the avatar from cache.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(imageurl).apply(requestOptions).into(imagePerson);

        // TextUtils.equals is null-safe. The label is visible only for the exact string "1"; null,
        // "0" or any other value hides it with GONE, so it takes no space.
        if(TextUtils.equals(mainPersonInfoBean.getPersonalCertification(),"1")){
            textviewPersonauth.setVisibility(View.VISIBLE);
        }else {
            textviewPersonauth.setVisibility(View.GONE);
        }
        if(TextUtils.equals(mainPersonInfoBean.getLegalPersonCertification(),"1")){
            textviewLegalpersonauth.setVisibility(View.VISIBLE);
        }else {
            textviewLegalpersonauth.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the tab is shown again. Once a profile is cached, the view is
        // refreshed from memory and no request is sent; a request goes out only while the cache is
        // still empty.
        MainPersonInfoBean mainPersonInfoBean = PyramidChainApplication.getInstance().getMainPersonInfoBean();
        LogUtils.i("------------------wode12222222222---"+new Gson().toJson(mainPersonInfoBean));
        if(mainPersonInfoBean==null){
            // The result arrives later and asynchronously through getPersonalcode or getFailure,
            // not as a return value.
            mPresenter.getPersonInfo(SPUtils.getUSERID());
        }else {
            setData(mainPersonInfoBean);
        }

    }

    @Override//复写的是请求网络方法如果没有可以不用实现
    protected void loadData() {

    }


    @Override//显示加载
    public void showLoading() {

    }

    @Override//隐藏加载
    public void hideLoading() {

    }

    @OnClick({R.id.image_qrcode, R.id.linear_data, R.id.rela_aginlogin, R.id.rela_collect, R.id.rela_equipment, R.id.rela_legalperson, R.id.rela_licence, R.id.rela_security, R.id.rela_setting})
    public void onClick(View view) {
        // Every case first calls OnClickUtils.isFastClick and goes on only when it returns true;
        // otherwise the tap is dropped before any Intent is built.
        switch (view.getId()) {
            case R.id.rela_licence:
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentlicence = new Intent(getActivity(),LicenceActivity.class);
                startActivity(intentlicence);
                break;
            case R.id.rela_legalperson:
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LegalpersonActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_collect:
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentcollet = new Intent(getActivity(), CollectActivity.class);
                startActivity(intentcollet);
                break;
            case R.id.rela_equipment:
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentequip = new Intent(getActivity(), EquipmentActivity.class);
                startActivity(intentequip);
                break;
            case R.id.rela_security:
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentsecu = new Intent(getActivity(),SecurityActivity.class);
                startActivity(intentsecu);
                break;
            case R.id.rela_setting:
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentsetting = new Intent(getActivity(),SettingActivity.class);
                startActivity(intentsetting);
                break;
            case R.id.image_qrcode:
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                //二维码
                Intent intentqrcode = new Intent(getActivity(),QrCodeActivity.class);
                startActivity(intentqrcode);

                break;
            case R.id.linear_data://个人资料
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentdata = new Intent(getActivity(),PersonInfoActivity.class);
                startActivity(intentdata);
                break;

            // rela_aginlogin has no view field in this class; the binding attaches only its click
            // listener.
            case R.id.rela_aginlogin://再次登录
                if (!OnClickUtils.isFastClick()) {
                    return;
                }
                Intent intentlogin = new Intent(getActivity(),RealNameLoginAuthActivity.class);
                intentlogin.putExtra("state","0");//0为再次登录验证
                startActivity(intentlogin);
                break;
            default:
                break;

        }
    }

    /**
     * The data string is converted by DataTransform.getDptInfo and then parsed from JSON into the
     * bean. It is cached on the application before setData, so the next onResume takes the cached
     * path and sends no new request.
     */
    @Override
    public void getPersonalcode(BaseRSAResult responseBody) {
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("解密================个人信息"+result);
        MainPersonInfoBean mainPersonInfoBean = GsonUtils.josnToModule(result, MainPersonInfoBean.class);
        PyramidChainApplication.getInstance().setMainPersonInfoBean(mainPersonInfoBean);
        SPUtils.setName(mainPersonInfoBean.getName());//手机号密码登陆的名字
        setData(mainPersonInfoBean);
    }

    /**
     * On failure only a toast is shown and the cache stays empty, so the next onResume repeats the
     * request.
     */
    @Override
    public void getFailure(String message, int code) {
        ToastUtil.show(message);
    }
}
