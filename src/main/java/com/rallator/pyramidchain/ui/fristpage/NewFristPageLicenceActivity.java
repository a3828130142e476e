/*
 * Shows a selectable list of identities and a QR image for the selected one, switching between two
 * lists with the tvWo and tvBei tabs. initData builds the adapter. When the SPUtils value
 * isShiMing is 2, getPersonList seeds list1 with the local user and asks the presenter for the
 * legal-person list. getLegalPersonList splits that reply between list1 and objects2, and setData
 * merges objects2 into list2. The item click and getBeiShouQuanData both set card, empowerId and
 * identity and then call getMa, which stores a region code and requests the QR code; the answer
 * arrives in getErWeiMa or getFailureMa.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.AppConst;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageLegalLicenceBean;
import com.rallator.pyramidchain.mvp.bean.ShowNoteBean;
import com.rallator.pyramidchain.mvp.contract.FristPageLicenceContract;
import com.rallator.pyramidchain.mvp.presenter.NewFirstPageLicencePresenter;
import com.rallator.pyramidchain.ui.adapter.FristpageLicenceAdapter;
import com.rallator.pyramidchain.utils.BitmapUtil;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.IDCardInfoExtractor;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFristPageLicenceActivity extends BaseMvpActivity<NewFirstPageLicencePresenter> implements FristPageLicenceContract.FristPageLicenceView {

    /**
     * Entries of the tvWo tab: the local user first, then each legal-person entry whose reply
     * identity was "0".
     */
    List<FristPageLegalLicenceBean.ListBean> list1 = new ArrayList<>();
    /**
     * Entries of the tvBei tab, filled by setData from its argument followed by objects2; nothing
     * here clears it, so each setData call appends.
     */
    List<FristPageLegalLicenceBean.ListBean> list2 = new ArrayList<>();
    /**
     * Legal-person entries whose reply identity was not "0", re-tagged beifaren and held until
     * setData appends them to list2.
     */
    ArrayList<FristPageLegalLicenceBean.ListBean> objects2 = new ArrayList<>();

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvWo)
    TextView tvWo;
    @BindView(R.id.tvBei)
    TextView tvBei;
    @BindView(R.id.image_qrcode)
    ImageView imageQrcode;
    @BindView(R.id.erv_personlist)
    RecyclerView ervPersonlist;
    @BindView(R.id.rlBg)
    LinearLayout rlBg;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBei)
    ImageView ivBei;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.linear_nodata)
    LinearLayout linear_nodata;
    @BindView(R.id.rlXia)
    RelativeLayout rlXia;
    /**
     * Province found by getMa and compared with AppConst.山西Na to choose the stored region code.
     */
    private String province;
    //1000法人，2000被法人，100个人 3000被个人
    public static final String faren = "1000";
    public static final String beifaren = "2000";
    public static final String geren = "100";
    public static final String beigeren = "3000";

    /**
     * Identity code of the current selection, read by onResume to pick which getMa branch to
     * repeat.
     */
    private String identity;
    /**
     * Card of the current selection; while it is empty, onResume requests nothing.
     */
    String card;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fristlicence_new;
    }

    @Override
    protected NewFirstPageLicencePresenter createPresenter() {
        return new NewFirstPageLicencePresenter(this);
    }

    FristpageLicenceAdapter mFristpageLicenceAdapter;
    String empowerId;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("认证码");

        //法人   被授权人adapter===================
        mFristpageLicenceAdapter = new FristpageLicenceAdapter(this, new FristpageLicenceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ivBei visibility marks the shown tab: GONE means list1 (tvWo) and VISIBLE means
                // list2 (tvBei), and position indexes that same list.
                List<FristPageLegalLicenceBean.ListBean> list = ivBei.getVisibility() == View.GONE ? list1 : list2;
                FristPageLegalLicenceBean.ListBean listBean = list.get(position);
                // Marks only the tapped entry as selected, so getBeiShouQuanData later finds it
                // through isState. The title uses getName for geren, beifaren and faren, and
                // getAuthName for any other identity.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setState(true);
                        title.setText(TextUtils.equals(listBean.getIdentity(), geren) ||
                                TextUtils.equals(listBean.getIdentity(), beifaren) ||
                                TextUtils.equals(listBean.getIdentity(), faren) ? listBean.getName() : listBean.getAuthName());
                    } else {
                        list.get(i).setState(false);
                    }
                }
                mFristpageLicenceAdapter.setNoticeList(list);
                identity = listBean.getIdentity();
                // faren and beifaren entries send getCardNo to the legal-person request, while the
                // rest send getCard to the personal one. For example, a geren entry sends an empty
                // empowerId, but a beigeren entry keeps its own.
                if (TextUtils.equals(listBean.getIdentity(), faren) ||
                        TextUtils.equals(listBean.getIdentity(), beifaren)) {
                    ivLogo.setImageResource(TextUtils.equals(listBean.getIdentity(), faren) ?
                            R.mipmap.icon_erweima_wo_gong : R.mipmap.icon_erweima_wo_gong_bei);
                    card = listBean.getCardNo();
                    empowerId = listBean.getEmpowerId();
                    getMa(card, empowerId,false);
                } else {
                    ivLogo.setImageResource(TextUtils.equals(listBean.getIdentity(), geren) ?
                            R.mipmap.icon_erweima_wo_ge:R.mipmap.icon_erweima_wo_ge_bei);
                    card = listBean.getCard();
                    empowerId = TextUtils.equals(listBean.getIdentity(), geren) ? "":listBean.getEmpowerId();
                    getMa(card, empowerId,true);
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ervPersonlist.setLayoutManager(mLayoutManager);
        ervPersonlist.setAdapter(mFristpageLicenceAdapter);

        // Unless isShiMing equals 2, the lower panel is hidden and no list is loaded; getMa
        // repeats the same check before any request.
        int isShiMing = SPUtils.getPrefInt("isShiMing", 0);
        if (isShiMing != 2) {
            rlXia.setVisibility(View.GONE);
        } else {
            getPersonList();
        }
    }

    //获取认证码===============================
    private void getMa(String card, String empowerId,boolean isGeren) {
        LogUtils.i("=======================" + card);
        int isShiMing = SPUtils.getPrefInt("isShiMing", 0);
        if (isShiMing != 2){
            return;
        }
        if(!TextUtils.isEmpty(card)){
            try {
                if(isGeren){
                    IDCardInfoExtractor extractor = new IDCardInfoExtractor(card);
                    province = extractor.getProvince();
                }else{
                    IDCardInfoExtractor extractor = new IDCardInfoExtractor(card,"");
                    province = extractor.getProvince();
                }
            }catch (Exception e){
                // Any extraction failure takes the same fallback as an empty card.
                province = SPUtils.getPrefString(AppConst.地区手机号);
            }
        }else {
            province = SPUtils.getPrefString(AppConst.地区手机号);
        }

        // Only an exact match with AppConst.山西Na stores AppConst.山西code under AppConst.地区认证码当前;
        // every other province stores AppConst.国家code.
        SPUtils.setPrefString(AppConst.地区认证码当前,TextUtils.equals(province,AppConst.山西Na)?AppConst.山西code:AppConst.国家code);
        LogUtils.i("----------------getMa--------" + province);

        if (isGeren) {
            // A card equal to the stored ID number from SPUtils.getIDnumber is sent as an empty
            // string.
            mPresenter.getPersonQrcode(TextUtils.equals(card,SPUtils.getIDnumber())?"":card, empowerId);
        } else {
            // The legal-person request also passes whether the tvBei tab is showing.
            mPresenter.getLegalPersonQrcode(ivBei.getVisibility() == View.VISIBLE ? true : false, card, empowerId);
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Repeats the request for the last selection whenever the screen resumes. For geren, both card
     * and empowerId go out empty, so getMa takes the province from the region preference.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(card)) {
            return;
        }
        if (TextUtils.equals(identity, faren) || TextUtils.equals(identity, beifaren)) {
            getMa(card, empowerId,false);
        } else {
            getMa(TextUtils.equals(identity, geren)?"":card, TextUtils.equals(identity, geren) ? "" : empowerId,true);
        }
    }

    /**
     * Calls the presenter's stopHandle when the screen stops; onResume issues a new request when
     * it returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stopHandle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers through
        // NewFristPageLicenceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //获取个人信息  展示在我的集合里=======================
    public void getPersonList() {
        list1.clear();
        FristPageLegalLicenceBean.ListBean listBean = new FristPageLegalLicenceBean.ListBean();
        listBean.setName(SPUtils.getName());
        listBean.setCardNo(SPUtils.getIDnumber());
        listBean.setCard(SPUtils.getIDnumber());
        // The empowerId holds the geren code, but the selection code sends an empty empowerId for
        // every geren entry.
        listBean.setEmpowerId(geren);
        listBean.setIdentity(geren);
        listBean.setState(true);
        list1.add(listBean);
        //获取法人列表
        mPresenter.getLegalPersonList();
    }

    /**
     * Decodes the reply with GsonUtils.josnToModuleSm4, appends the "0" entries to list1 and shows
     * list1 through getBeiShouQuanData(true).
     */
    @Override
    public void getLegalPersonList(BaseRSAResult result) {
        FristPageLegalLicenceBean dataModuleSm4 = GsonUtils.josnToModuleSm4(result.getData(), FristPageLegalLicenceBean.class);

        //我的
        ArrayList objects = new ArrayList<FristPageLegalLicenceBean.ListBean>();
        //被授权
        objects2 = new ArrayList<FristPageLegalLicenceBean.ListBean>();
        List<FristPageLegalLicenceBean.ListBean> list = dataModuleSm4.getList();
        //获取我的授权
        for (int i = 0; i < list.size(); i++) {
            // The server identity is overwritten: "0" becomes faren, and every other value becomes
            // beifaren.
            if (TextUtils.equals(list.get(i).getIdentity(), "0")) {
                list.get(i).setIdentity(faren);
                objects.add(list.get(i));
            } else {
                list.get(i).setIdentity(beifaren);
                objects2.add(list.get(i));
            }
        }
        // list1 already starts with the selected local user from getPersonList, so the legal
        // entries follow it.
        list1.addAll(objects);
        getBeiShouQuanData(true);
    }

    @Override
    public void setData(List<FristPageLegalLicenceBean.ListBean> data) {
        LogUtils.i("--------------授权我的----" + new Gson().toJson(data));
        //获取我的被授权
        if (data != null) {
            list2.addAll(data);
        }
        list2.addAll(objects2);
        // Selects the first entry so the tvBei tab has a selection; an empty list2 stays unmarked,
        // and getBeiShouQuanData then shows the no-data view.
        if (list2.size() > 0) {
            list2.get(0).setState(true);
        }
        LogUtils.i("--------------geren----" + new Gson().toJson(list2));
    }

    /**
     * Returns early on empty reply data; otherwise it decodes the key and opens
     * RequestAuthPersonActivity for geren or RequestAuthLegalPersonActivity for faren. Any other
     * yuan_or_ziji value opens nothing.
     */
    @Override
    public void getShowNotes(BaseRSAResult result, String yuan_or_ziji) {
        if (TextUtils.isEmpty(result.getData())){
            return;
        }
        ShowNoteBean dataModuleSm4 = GsonUtils.josnToModuleSm4(result.getData(), ShowNoteBean.class);
        String key = dataModuleSm4.getKey();
        if (TextUtils.equals(yuan_or_ziji, geren)) {
            Intent intent = new Intent(this, RequestAuthPersonActivity.class);
            intent.putExtra("key", key);
            // nameInfo reuses the title text, which holds the name of the selected entry.
            intent.putExtra("nameInfo", title.getText().toString());//被授权人
            intent.putExtra("name", dataModuleSm4.getVerifyUserName());//委托人
            intent.putExtra("verifyCard", dataModuleSm4.getVerifyCard());
            startActivity(intent);
        } else if (TextUtils.equals(yuan_or_ziji, faren)) {
            Intent intent = new Intent(this, RequestAuthLegalPersonActivity.class);
            intent.putExtra("key", key);
            intent.putExtra("name", dataModuleSm4.getVerifyUserName());
            intent.putExtra("verifyCard", dataModuleSm4.getVerifyCard());
            startActivity(intent);
        }
    }


    /**
     * Decodes the base64 reply with BitmapUtil, slides rlBg up from one full height below its
     * place over 500 ms, and shows the bitmap.
     */
    @Override
    public void getErWeiMa(String result) {
        Bitmap bitmap = BitmapUtil.base64ToBitmap(result);
        TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF
                , 0.0f, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);//设置垂直移动
        mAnimation.setDuration(500);
        rlBg.startAnimation(mAnimation);
        imageQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void getFailureMa(String result, int code) {
        // A failure sends a fixed literal through the same decode-and-animate path.
        getErWeiMa("234561");
    }

    @Override
    public void getFailure(String result, int code) {

    }

    @Override
    public void getShowNotesFailure(String result, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * dialog is inherited and may be null, so both loading methods check it first.
     */
    @Override
    public void showLoading() {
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

    /**
     * Hides the list; onClick undoes this before either tab is refreshed.
     */
    @Override
    public void showNoData() {
        linear_nodata.setVisibility(View.VISIBLE);
        ervPersonlist.setVisibility(View.GONE);
    }

    /**
     * Restyles both tabs and toggles ivBei, the marker that the item click and getMa read to know
     * the current tab, then reloads that tab's list.
     */
    @OnClick({R.id.tvBei, R.id.tvWo})
    public void onClick(View view) {
        linear_nodata.setVisibility(View.GONE);
        ervPersonlist.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            case R.id.tvBei:
                //被授权
                tvBei.setTextColor(Color.parseColor("#FC8756"));
                tvWo.setTextColor(Color.parseColor("#999999"));
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                // ivBei VISIBLE marks the tvBei tab for the item click and for getMa.
                ivBei.setVisibility(View.VISIBLE);
                tvWo.setBackgroundResource(R.drawable.bg_f9f9f9_16_right);
                tvBei.setBackgroundResource(R.drawable.bg_white_15_top);
                rlBg.setBackground(getResources().getDrawable(R.mipmap.icon_bg_beishouquan));

                getBeiShouQuanData(false );
                break;
            case R.id.tvWo:
                //我的法人
                tvWo.setTextSize(16);
                tvWo.setTextColor(Color.parseColor("#FC8756"));
                tvBei.setTextColor(Color.parseColor("#999999"));
                ivBei.setVisibility(View.GONE);
                tvBei.setBackgroundResource(R.drawable.bg_f9f9f9_left_16);
                tvWo.setBackgroundResource(R.drawable.bg_white_15_top);
                rlBg.setBackground(getResources().getDrawable(R.mipmap.icon_bg_erweima));
                //人像
                ivLogo.setImageResource(R.mipmap.icon_erweima_wo_ge);
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                getBeiShouQuanData(true);
                break;
        }
    }

    /**
     * Shows list1 when isGeren is true and list2 otherwise, or the no-data view if that list is
     * empty. Otherwise it copies the last entry with isState set into identity, card, empowerId,
     * the title and ivLogo, then calls getMa.
     */
    private void getBeiShouQuanData(boolean isGeren) {
        mFristpageLicenceAdapter.setNoticeList(isGeren?list1:list2);
        ArrayList<FristPageLegalLicenceBean.ListBean> listBeans = new ArrayList<>();
        if (isGeren) {
            listBeans.addAll(list1);
        } else {
            listBeans.addAll(list2);
        }
        if (listBeans.size() == 0) {
            showNoData();
            return;
        }
        // identity starts empty. If no entry is selected it stays empty, card and empowerId keep
        // their earlier values, and getMa takes the personal branch.
        identity = "";
        for (int i = 0; i < listBeans.size(); i++) {
            FristPageLegalLicenceBean.ListBean listBean = listBeans.get(i);
            if (listBean.isState()){
                identity = listBean.getIdentity();
                // geren, faren and beifaren read getCardNo and other identities read getCard; for
                // the local user both hold the same number.
                card = TextUtils.equals(identity, geren) ||
                        TextUtils.equals(identity, faren) ||
                        TextUtils.equals(identity, beifaren) ? listBean.getCardNo() : listBean.getCard();
                empowerId = TextUtils.equals(identity, geren) ? "" : listBean.getEmpowerId();
                title.setText(TextUtils.equals(identity, geren) ||
                        TextUtils.equals(identity, faren) ||
                        TextUtils.equals(identity, beifaren) ? listBean.getName() : listBean.getAuthName());
                ivLogo.setImageResource(TextUtils.equals(identity, geren) ?
                        R.mipmap.icon_erweima_wo_ge :
                        TextUtils.equals(identity, faren) ? R.mipmap.icon_erweima_wo_gong :
                                TextUtils.equals(identity, beifaren) ? R.mipmap.icon_erweima_wo_gong_bei :
                                        R.mipmap.icon_erweima_wo_ge_bei);
            }
        }

        // Only faren and beifaren use the legal-person request; geren, beigeren and an empty
        // identity use the personal one.
        getMa(card, empowerId,!TextUtils.equals(identity,faren)&&!TextUtils.equals(identity,beifaren));
    }


}
