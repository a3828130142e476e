/*
 * Lists the user's licences, with their own entry first and legal-person entries after it. It
 * shows a QR code for the selected entry and polls for the result of a scan. onResume requests the
 * personal record; getPersonList rebuilds the list, asks for the legal-person entries that
 * getLegalPersonList appends, and requests the personal QR code. The personal and legal-person QR
 * replies start a Handler loop that calls getShowNotes with the reply's key. When a result
 * arrives, getShowNotes stops the loop and opens a request screen chosen by personstate. Tapping
 * an entry selects it and requests its QR code.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.BitmapUtil;
import com.rallator.pyramidchain.mvp.bean.BaseQrCodeResult;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageLegalLicenceBean;
import com.rallator.pyramidchain.mvp.bean.PersonliceBean;
import com.rallator.pyramidchain.mvp.bean.ShowNoteBean;
import com.rallator.pyramidchain.mvp.contract.FristPageLicenceContract;
import com.rallator.pyramidchain.mvp.presenter.FristPageLicencePresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.FristpageLicenceAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 证照
 */
public class FristPageLicenceActivity extends BaseMvpActivity <FristPageLicencePresenter>implements FristPageLicenceContract.FristPageLicenceView{
    /**
     * After getPersonList, index 0 holds the user's own entry with identity "100", and
     * legal-person entries follow it.
     */
    List<FristPageLegalLicenceBean.ListBean> list=new ArrayList<>();
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.image_qrcode)
    ImageView imageQrcode;

    @BindView(R.id.erv_personlist)
    EasyRecyclerView ervPersonlist;
    FristpageLicenceAdapter mFristpageLicenceAdapter;
    @BindView(R.id.title_head)
    TextView titleHead;
    //停止轮询的标识
    private boolean isStopThread = false;
    /**
     * Records which kind of QR code was shown last: 1 personal, 2 legal person, 3 another person,
     * 0 none yet; getShowNotes uses it to pick the screen to open.
     */
    int personstate=0;
    @BindView(R.id.title)
    TextView title;
    @Override
    protected FristPageLicencePresenter createPresenter() {
        return new FristPageLicencePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return  R.layout.activity_fristlicence;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("证照");

        mFristpageLicenceAdapter=new FristpageLicenceAdapter(FristPageLicenceActivity.this,list);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(FristPageLicenceActivity.this, LinearLayoutManager.VERTICAL, false);
        ervPersonlist.setLayoutManager(linearLayoutManager1);
        ervPersonlist.setAdapter(mFristpageLicenceAdapter);
        //回调接口
        mFristpageLicenceAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {

                // Exactly one entry ends with state true, the tapped one, and its name becomes the
                // title.
                for (int i = 0; i < list.size(); i++) {
                    if (position==i){
                        list.get(i).setState(true);
                        title.setText(list.get(position).getName());
                    }else {
                        list.get(i).setState(false);
                    }
                }
                mFristpageLicenceAdapter.setNoticeList(list);
                mFristpageLicenceAdapter.notifyDataSetChanged();
                // The entry's identity picks the request: "0" passes the user id, the entry's card
                // number and its empower id for a legal-person code, "100" needs no arguments, and
                // any other value asks for another person's code.
                if (list.get(position).getIdentity().equals("0")){
                    //法人
                    mPresenter.getLegalPersonQrcode(SPUtils.getUSERID(),"",list.get(position).getCardNo(),list.get(position).getEmpowerId(),"");
                }else if (list.get(position).getIdentity().equals("100")){
                    //个人
                    mPresenter.getPersonQrcode();
                }else {
                    //别人
                    mPresenter.getOtherPersonQrcode(SPUtils.getUSERID(),list.get(position).getCardNo(),list.get(position).getCardNo(),list.get(position).getEmpowerId(),"");
                }

            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is rebuilt and the selection goes back
        // to the user's own entry.
        mPresenter.getPersonList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getPersonList(BaseRSAResult responseBody) {
        // Clearing first keeps repeated onResume calls from piling up entries; the own entry is
        // then rebuilt from the personal record with empowerId and identity both "100" and marked
        // selected.
        list.clear();
        String strDpt = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("解密================个人"+strDpt);
        PersonliceBean personliceBean = GsonUtils.josnToModule(strDpt, PersonliceBean.class);
        FristPageLegalLicenceBean.ListBean  listBean=new FristPageLegalLicenceBean.ListBean();
        listBean.setName(personliceBean.getRealName());
        listBean.setCardNo(personliceBean.getRealCardNo());
        listBean.setEmpowerId("100");
        listBean.setIdentity("100");
        listBean.setState(true);
        list.add(listBean);
        title.setText(list.get(0).getName());
        mFristpageLicenceAdapter.setNoticeList(list);
        mFristpageLicenceAdapter.notifyDataSetChanged();
        // The legal-person entries arrive later through getLegalPersonList and are appended behind
        // this entry.
        mPresenter.getLegalPersonList();
        // Entry 0 was just built with identity "100", so this resolves to getPersonQrcode.
        if (list.get(0).getIdentity().equals("0")){
            //法人
            mPresenter.getLegalPersonQrcode(SPUtils.getUSERID(),"",list.get(0).getCardNo(),list.get(0).getEmpowerId(),"");
        }else if (list.get(0).getIdentity().equals("100")){
            //个人
            mPresenter.getPersonQrcode();
        }else {
            //别人
            mPresenter.getOtherPersonQrcode(SPUtils.getUSERID(),list.get(0).getCardNo(),list.get(0).getCardNo(),list.get(0).getEmpowerId(),"");
        }

    }


    @Override
    public void getLegalPersonList(BaseRSAResult responseBody) {
        String strDpt = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("解密================法人"+strDpt);
        FristPageLegalLicenceBean fristPageLegalLicenceBean = GsonUtils.josnToModule(strDpt, FristPageLegalLicenceBean.class);
        List<FristPageLegalLicenceBean.ListBean> liststr=   fristPageLegalLicenceBean.getList();
        // Appends rather than replaces, so the user's own entry keeps index 0.
        list.addAll(liststr);
        mFristpageLicenceAdapter.setNoticeList(list);
        mFristpageLicenceAdapter.notifyDataSetChanged();
    }

    /**
     * 回话结果
     * @param responseBody
     */
    @Override
    public void getShowNotes(BaseRSAResult responseBody) {
        String strDpt = DataTransform.getDptInfo(responseBody.getData());
        // A "-1" payload returns early without setting isStopThread, so the polling loop keeps
        // running.
        if (responseBody.getData().equals("-1")){
            return;
        }
        LogUtils.d("解密================二维码轮询结果"+strDpt);
        ShowNoteBean showNoteBean=GsonUtils.josnToModule(strDpt,ShowNoteBean.class);
        String   key=showNoteBean.getKey();
        // Setting the flag makes every pending poll runnable return at its next run instead of
        // reposting itself.
        isStopThread = true;
        // With personstate 0 or 3 nothing opens, though polling has still been stopped.
        if (personstate==1){
            Intent intent = new Intent(FristPageLicenceActivity.this, RequestAuthPersonActivity.class);
            intent.putExtra("key",key);
            intent.putExtra("name",showNoteBean.getVerifyUserName());
            startActivity(intent);
        }
        else if (personstate==2){
            Intent intent = new Intent(FristPageLicenceActivity.this, RequestAuthLegalPersonActivity.class);
            intent.putExtra("key",key);
            intent.putExtra("name",showNoteBean.getVerifyUserName());
            startActivity(intent);
        }
    }

    @Override
    public void getPersonQrcode(BaseQrCodeResult responseBody) {
        LogUtils.d("解密================个人二维码"+responseBody.toString());
        //转换二维码
        Bitmap bitmap = BitmapUtil.base64ToBitmap(responseBody.getData().getQrCode());
        imageQrcode.setImageBitmap(bitmap);
        // The runnable captures this key, so every poll it makes uses the key of the reply that
        // started it.
        String key = responseBody.getData().getKey();

        personstate=1;
        // The first poll comes after 1000 ms, then one every 1000*5 = 5000 ms, at about 1 s, 6 s,
        // 11 s and so on, until isStopThread is true.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (isStopThread) {
                    return;
                }
                //每5秒轮询一次扫码结果
                mPresenter.getShowNotes(key);
                handler.postDelayed(this, 1000*5);
            }
        };
        handler.postDelayed(r, 1000);

    }

    /**
     * new Handler() with no arguments uses the Looper of the thread building the activity, the
     * main thread, so the poll runnables run there too.
     */
    private Handler handler = new Handler();

    @Override
    public void getLegalPersonQrcode(BaseQrCodeResult responseBody) {
        LogUtils.d("解密================法人二维码"+responseBody.getData().getQrCode()+"--"+responseBody.getMsg());
        // Runs the same loop as getPersonQrcode, but personstate 2 makes a result open
        // RequestAuthLegalPersonActivity.
        personstate=2;
        //转换二维码
        Bitmap bitmap = BitmapUtil.base64ToBitmap(responseBody.getData().getQrCode());
        imageQrcode.setImageBitmap(bitmap);
        String key = responseBody.getData().getKey();

        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (isStopThread) {
                    return;
                }
                //每5秒轮询一次扫码结果
                mPresenter.getShowNotes(key);
                handler.postDelayed(this, 1000*5);
            }
        };
        handler.postDelayed(r, 1000);

    }

    @Override
    public void getOtherPersonQrcode(BaseQrCodeResult responseBody) {
        // Only shows the code: no key is read and no polling starts, so no request screen opens
        // from this path.
        personstate=3;
        LogUtils.d("解密================别人二维码"+responseBody.toString());
        //转换二维码
        Bitmap bitmap = BitmapUtil.base64ToBitmap(responseBody.getData().getQrCode());
        imageQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void getFailure(String msg, int code) {
        // Shows no toast; only code 401 posts the timeout event, as in the two handlers below.
        if (code==401){
            //token过期
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));//发送消息
        }
    }

    @Override
    public void getLegalPersonListFailure(String msg, int code) {
        if (code==401){
            //token过期
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));//发送消息
        }
    }

    @Override
    public void getShowNotesFailure(String msg, int code) {
        if (code==401){
            //token过期
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));//发送消息
        }
    }

    @Override
    public void getPersonQrcodeFailure(String msg, int code) {
      // This and the two QR failure handlers below also show msg as a toast.
      ToastUtil.show(msg);
        if (code==401){
            //token过期
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));//发送消息
        }
    }

    @Override
    public void getLegalPersonQrcodeFailure(String msg, int code) {
        ToastUtil.show(msg);
        if (code==401){
            //token过期
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));//发送消息
        }
    }

    @Override
    public void getOtherPersonQrcodeFailure(String msg, int code) {
        ToastUtil.show(msg);
        if (code==401){
            //token过期
            EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));//发送消息
        }
    }

    /**
     * Left empty, so no loading indicator appears on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending poll runnables after destruction; each one returns at its next run.
        isStopThread = true;
    }
}
