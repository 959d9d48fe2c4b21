/*
 * Serves as a button panel that runs the app's backend requests one at a time with fixed inputs,
 * plus a file upload through a bound service and an SMS composer launch. initViewAndEvents creates
 * the shared RxManager and binds UpLoadServer before it wires the click listeners. Each request
 * listener takes a call from RetrofitManager's request service and passes it to doRequest with the
 * presenter's lifecycle provider and a typed RxObserverListener, then hands the result to
 * rxManager.addObserver. Most listeners only write the response's toString to the log, while the
 * login listener also stores the returned token and user id. The service binder arrives later
 * through the ServiceConnection and is read by doUpLoad, and onDestroy undoes the binding made at
 * setup.
 */
package com.ixvomex.dianxiaogua.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.mvp.placeholder.PlaceholderModel;
import com.ixvomex.dianxiaogua.mvp.placeholder.PlaceholderPresenter;
import com.ixvomex.dianxiaogua.base.BaseMvpActivity;
import com.ixvomex.dianxiaogua.base.IBaseView;
import com.ixvomex.dianxiaogua.base.RxObserverListener;
import com.ixvomex.dianxiaogua.bean.address.ProvinceEntity;
import com.ixvomex.dianxiaogua.bean.entity.AllPlanEntity;
import com.ixvomex.dianxiaogua.bean.entity.AppCustomerDetailEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerBaseEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.CustomerGroupEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerListEntity;
import com.ixvomex.dianxiaogua.bean.entity.CustomerRecordsEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.FollowRecordEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpAvailableEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetAppEmpListEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEmpEntity;
import com.ixvomex.dianxiaogua.bean.entity.GetChooseDeptEntity;
import com.ixvomex.dianxiaogua.bean.entity.ImportCustomerEntity;
import com.ixvomex.dianxiaogua.bean.entity.IndustryEntity;
import com.ixvomex.dianxiaogua.bean.entity.LoginEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisCallListEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisEntity;
import com.ixvomex.dianxiaogua.bean.entity.MyAnalysisFollowListEntity;
import com.ixvomex.dianxiaogua.bean.entity.NoDataEntity;
import com.ixvomex.dianxiaogua.bean.entity.PhoneModelPathEntity;
import com.ixvomex.dianxiaogua.bean.entity.ResourceEntity;
import com.ixvomex.dianxiaogua.bean.entity.StatisticalEntity;
import com.ixvomex.dianxiaogua.bean.entity.UnDoPlanEntitiy;
import com.ixvomex.dianxiaogua.bean.entity.UpdateEntity;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddAppCustomerGroupReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddCustomerReqModel;
import com.ixvomex.dianxiaogua.bean.reqmodel.AddPhoneModelReq;
import com.ixvomex.dianxiaogua.bean.reqmodel.LoginReqModel;
import com.ixvomex.dianxiaogua.bean.test.AddBookCustomers;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;
import com.ixvomex.dianxiaogua.bean.test.DeletePlanReqModel;
import com.ixvomex.dianxiaogua.bean.test.UpDateUserMessage;
import com.ixvomex.dianxiaogua.constant.Constant;
import com.ixvomex.dianxiaogua.cover.BaseSuccessBean;
import com.ixvomex.dianxiaogua.net.RetrofitManager;
import com.ixvomex.dianxiaogua.net.RxManager;
import com.ixvomex.dianxiaogua.service.UpLoadServer;
import com.ixvomex.dianxiaogua.util.CallRecordUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;
import com.ixvomex.dianxiaogua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseMvpActivity and inherits mMvpPresenter, showLoading, hideLoading, showBusinessError
 * and checkPermission from its hierarchy. The presenter is used here only as the source of
 * getLifecycleProvider, which every request passes to doRequest. No presenter method is called for
 * the requests themselves; each listener talks to RetrofitManager directly.
 */
public class TestActivity extends BaseMvpActivity<PlaceholderPresenter, PlaceholderModel> implements IBaseView {

    /**
     * getSimpleName resolves to "TestActivity", so every log line here carries that tag, and the
     * onComplete handlers print the text "onComplete TestActivity".
     */
    private String TAG =TestActivity.class.getSimpleName();
    /**
     * Assigned only in onServiceConnected, so it stays null from construction until the bind
     * started in registerServer completes. doUpLoad reads it and skips the upload while it is
     * null.
     */
    private UpLoadServer.UpLoadBinder mBinder;
    /**
     * Created at the start of initViewAndEvents, before any click listener can run, so addObserver
     * is never called on a null field. Every request's doRequest result is registered with this
     * one instance.
     */
    private RxManager rxManager;


    /**
     * Kept as a field because the same object passed to bindService in registerServer must also be
     * passed to unbindService in onDestroy; a different instance would not match the binding.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes UpLoadServer's onBind returns an UpLoadServer.UpLoadBinder; any
            // other binder type would throw ClassCastException here, on the main thread, when the
            // connection is delivered.
            mBinder =(UpLoadServer.UpLoadBinder)service;
            Log.i(TAG,"服务绑定成功，绑定名称"+name);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG,"disconnected"+name.toString());
            Log.i(TAG,"服务断开");
        }

    };


    /**
     * Binds with an explicit component and the app's own package set on the Intent.
     * BIND_AUTO_CREATE creates the service if it is not already running. bindService returns at
     * once, and the binder reaches mConnection later through onServiceConnected.
     */
    private void registerServer(){
        Intent intent =new Intent(this, UpLoadServer.class);
        intent.setPackage(this.getPackageName());
        bindService(intent,mConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Supplies the layout that must contain every button id looked up in initViewAndEvents. If an
     * id is missing, findViewById returns null and the chained setOnClickListener call throws
     * NullPointerException during setup.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_layout_test;
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }
    /**
     * Runs setup in a required order. rxManager must exist before any click can call addObserver.
     * The service bind is started here so the binder can be connected before the upload button is
     * used. All listeners are then attached in one pass, and none of them sends anything until it
     * is clicked.
     */
    @Override
    protected void initViewAndEvents() {
        rxManager =new RxManager();

        // Starts the asynchronous bind; until mConnection is called back, mBinder remains null and
        // the upload button has no effect.
        registerServer();
        //one
        findViewById(R.id.btn_one).setOnClickListener(new View.OnClickListener() {
            // Logs in with a fixed username and password. Unlike the other request buttons, it
            // shows a loading indicator around the call and saves the result for later use.
            @Override
            public void onClick(View v) {
                LoginReqModel model =new LoginReqModel();
                model.setUsername("test5");
                model.setPassword("YOUR_PASSWORD");
                // The indicator shown here is hidden from onSuccess, onError and onComplete alike,
                // so it is dismissed whichever of these callbacks ends the request.
                showLoading();
                // Pattern shared by every request button: the service method builds the call,
                // doRequest combines it with the lifecycle provider and listener, and the returned
                // value is registered with the shared rxManager.
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().login(model),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<LoginEntity>(null) {
                                    // super.onComplete runs first so the base listener's
                                    // completion handling happens before the indicator is hidden.
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        hideLoading();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(LoginEntity entity) {
                                        hideLoading();
                                        Constant.TOKEN=entity.getToken();
                                        SpUtils.put(App.getAppContext(),"Authorization",entity.getToken());
                                        SpUtils.put(App.getAppContext(),"uid",entity.getUserId());
                                    }
                                }));

            }
        });



        //upDate
        findViewById(R.id.btn_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.addObserver(RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().upDate(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<UpdateEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(UpdateEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getAppPlanList
        findViewById(R.id.btn_03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppPlanList(0,1,20),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<AllPlanEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(AllPlanEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //completePlan
        findViewById(R.id.btn_06).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().completePlan(9),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //deletePlan
        findViewById(R.id.btn_06_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeletePlanReqModel deletePlanReqModel =new DeletePlanReqModel();
                deletePlanReqModel.setId(9);

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().deletePlan(8),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //updateUserMessage
        findViewById(R.id.btn_06_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UpDateUserMessage message =new UpDateUserMessage();
                message.setNickname("ggg");
                message.setOldPassword("YOUR_OLD_PASSWORD");
                message.setPassword("YOUR_PASSWORD");
                message.setRepeatPassword("YOUR_PASSWORD");

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().updateUserMessage(message),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getAppCustomerList
        findViewById(R.id.btn_07).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppCustomerList(1,20,""),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<CustomerListEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(CustomerListEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //getAppCustomerBaseList
        findViewById(R.id.btn_08).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppCustomerBaseList(1,20,""),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<CustomerBaseEntitiy>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(CustomerBaseEntitiy entitiy) {
                                        Log.i(TAG,"onSuccess "+entitiy.toString());
                                    }
                                }));

            }
        });



        // Uploads a fixed absolute file path through the bound service rather than through
        // RetrofitManager; doUpLoad decides what happens when the binding is not ready yet.
        findViewById(R.id.btn_09).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doUpLoad("/storage/emulated/0/DCIM/Camera/14ce36d3d539b600cbe98df628b6c72dc75cb7bf.jpg");
            }
        });

        //getIndustryList
        findViewById(R.id.btn_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getIndustryList(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<ArrayList<IndustryEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(ArrayList<IndustryEntity> entities) {
                                        Log.i(TAG,"onSuccess "+entities.toString());
                                    }
                                }));

            }
        });

        //getResourceList
        findViewById(R.id.btn_11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getResourceList(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<ArrayList<ResourceEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(ArrayList<ResourceEntity> entities) {
                                        Log.i(TAG,"onSuccess "+entities.toString());
                                    }
                                }));

            }
        });

        //getAddressList
        findViewById(R.id.btn_12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAddressList(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<ArrayList<ProvinceEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(ArrayList<ProvinceEntity> entities) {
                                        Log.i(TAG,"onSuccess "+entities.toString());
                                    }
                                }));

            }
        });

        //getAppCustomerGroup
        findViewById(R.id.btn_13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppCustomerGroup(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<ArrayList<CustomerGroupEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(ArrayList<CustomerGroupEntity>  entities) {
                                        Log.i(TAG,"onSuccess "+entities.toString());
                                    }
                                }));

            }
        });


        //addAppCustomerGroup
        findViewById(R.id.btn_26).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               AddAppCustomerGroupReqModel reqModel =new AddAppCustomerGroupReqModel();

               reqModel.setCreateTime("2020-11-22 14:30:50");

               reqModel.setCustomerGroupName("CC测试增加分组");

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().addAppCustomerGroup(reqModel),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //updateAppCustomerGroup
        findViewById(R.id.btn_27).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddAppCustomerGroupReqModel reqModel =new AddAppCustomerGroupReqModel();
                reqModel.setCustomerGroupName("CC测试增加分组修改");
                reqModel.setId(4);
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().updateAppCustomerGroup(reqModel),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //deleteAppCustomerGroup
        findViewById(R.id.btn_28).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().deleteAppCustomerGroup(1),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //addAppCustomer
        findViewById(R.id.btn_14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddCustomerReqModel addCustomerReqModel =new AddCustomerReqModel();

                addCustomerReqModel.setCustomerName("王五");
                addCustomerReqModel.setCustomerAddress("地址");

                addCustomerReqModel.setCustomerAddType(2);
                addCustomerReqModel.setCustomerGroupId(1);
                addCustomerReqModel.setCustomerNick("昵称");
                addCustomerReqModel.setCustomerResourceId(1);
                addCustomerReqModel.setLinkerTel("8873");
                addCustomerReqModel.setLinkerPhone("13800000001");

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().addAppCustomer(addCustomerReqModel),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<StatisticalEntity.AddCustomerEntitiy>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(StatisticalEntity.AddCustomerEntitiy entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //AddAppBookCustomers
        findViewById(R.id.btn_15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<AddBookCustomers> list =new ArrayList<>();
                AddBookCustomers one =new AddBookCustomers();
                one.setCustomerName("我是001");
                one.setLinkerPhone("13800000003");

                AddBookCustomers two =new AddBookCustomers();
                two.setCustomerName("我是002");
                two.setLinkerPhone("13800000004");

                list.add(one);
                list.add(two);


                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().addAppBookCustomers(list),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<ArrayList<ImportCustomerEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(ArrayList<ImportCustomerEntity> entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getAppCustomerDetail

        findViewById(R.id.btn_16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppCustomerDetail(1),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<AppCustomerDetailEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(AppCustomerDetailEntity entitiy) {
                                        Log.i(TAG,"onSuccess "+entitiy.toString());
                                    }
                                }));

            }
        });

        //getAppCustomerTrends
        findViewById(R.id.btn_17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppCustomerTrends(1,1,5),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<CustomerRecordsEntitiy>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(CustomerRecordsEntitiy entitiy) {
                                        Log.i(TAG,"onSuccess "+entitiy.toString());
                                    }
                                }));

            }
        });


        //getAppCustomerPlan
        findViewById(R.id.btn_18).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppCustomerPlan(1,1,5),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<AllPlanEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(AllPlanEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getUndoPlan
        findViewById(R.id.btn_19).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getUndoPlan(1,10),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getUndoPlanNum
        findViewById(R.id.btn_20).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getUndoPlanNum(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<UnDoPlanEntitiy>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(UnDoPlanEntitiy entitiy) {
                                        Log.i(TAG,"onSuccess "+entitiy.toString());
                                    }
                                }));

            }
        });


        //pullAppUnreadMsg
        findViewById(R.id.btn_21).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().pullAppUnreadMsg(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getCustomerFollowDetail
        findViewById(R.id.btn_22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getCustomerFollowDetail(8),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<FollowRecordEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(FollowRecordEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //addCustomerFollow
        findViewById(R.id.btn_23).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomerFollowReqModel customerFollowReqModel =new CustomerFollowReqModel();
                customerFollowReqModel.setContent("dddddd");

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().addCustomerFollow(1,customerFollowReqModel),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });



        //updateCustomerFollow
        findViewById(R.id.btn_24).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomerFollowReqModel customerFollowReqModel =new CustomerFollowReqModel();
                customerFollowReqModel.setContent("ccc");

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().updateCustomerFollow(9,customerFollowReqModel),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //updateCustomerLevel
        findViewById(R.id.btn_25).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().updateCustomerLevel(1,3),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //getModelList
        findViewById(R.id.btn_31).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getModelList(1,100,""),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<ArrayList<PhoneModelPathEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(ArrayList<PhoneModelPathEntity>  entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //addModel
        findViewById(R.id.btn_32).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Every device value is read at click time from the single instance returned by
              // getInstance, so the request reflects the device state at the moment of the click.
              CallRecordUtils callRecordUtils =CallRecordUtils.getInstance();

                AddPhoneModelReq addPhone =new AddPhoneModelReq();
                addPhone.setVersion(callRecordUtils.getOsVersion());
                // The MAC address field of the request is filled from getImei.
                addPhone.setMacAddr(callRecordUtils.getImei());
                addPhone.setSoundsDir("sound");
                addPhone.setModelName(callRecordUtils.getBrand());
                addPhone.setModelFirm(callRecordUtils.getModel());
                addPhone.setMobile(callRecordUtils.getBrand());
                addPhone.setMobile(callRecordUtils.getPhoneNumber());


                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().addModel(addPhone),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<NoDataEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(NoDataEntity  entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        /**
         * 我的统计接口
         */
        //getMyAnalysis
        findViewById(R.id.btn_33).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeType ="3";
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getMyAnalysis(timeType),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<MyAnalysisEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(MyAnalysisEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //getMyAnalysisFollowList
        findViewById(R.id.btn_34).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeType ="3";
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getMyAnalysisFollowList(timeType,1,10),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<MyAnalysisFollowListEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(MyAnalysisFollowListEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //getMyAnalysisCallList
        findViewById(R.id.btn_35).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeType ="3";
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getMyAnalysisCallList(timeType,1,10),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<MyAnalysisCallListEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(MyAnalysisCallListEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        findViewById(R.id.btn_36).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });


        /**
         * 员工管理接口
         */


        //getChooseDept
        findViewById(R.id.btn_37).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getChooseDept(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<List<GetChooseDeptEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(List<GetChooseDeptEntity> entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });


        //getChooseDeptEmp
        findViewById(R.id.btn_38).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getChooseDeptEmp(104),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<List<GetChooseDeptEmpEntity>>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Log.i(TAG,"onComplete "+TAG);
                                    }

                                    @Override
                                    public void onSuccess(List<GetChooseDeptEmpEntity> entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getAppEmpAvailable
        findViewById(R.id.btn_39).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppEmpAvailable(),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<GetAppEmpAvailableEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();

                                    }

                                    @Override
                                    public void onSuccess(GetAppEmpAvailableEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });

        //getAppEmpList
        findViewById(R.id.btn_40).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.addObserver(
                        RetrofitManager.getInstance()
                                .doRequest(RetrofitManager.getInstance().getRequestService().getAppEmpList(1,10,""),
                                        mMvpPresenter.getLifecycleProvider(), new RxObserverListener<GetAppEmpListEntity>(null) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();

                                    }

                                    @Override
                                    public void onSuccess(GetAppEmpListEntity entity) {
                                        Log.i(TAG,"onSuccess "+entity.toString());
                                    }
                                }));

            }
        });




        /**
         * 以下是测试发送短信
         */
        findViewById(R.id.btn_43).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendMessage();
            }
        });
    }


    /**
     * Opens an SMS composer with the recipients and body already filled in. This code does not
     * send the message; the user sends it from the messaging app that opens.
     */
    private void sendMessage() {

        // checkPermission is inherited; when it returns false, no intent is built or started.
        if (!checkPermission()){
            return;
        }
        // The URI lists two recipients separated by a semicolon in a single smsto address.
        Uri smsToUri = Uri.parse("smsto:13800000001;13800000002"); // 联系人地址
        // ACTION_SENDTO with an smsto URI resolves to an SMS app. If no installed app handles it,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        // sms_body is the extra that messaging apps read to prefill the message text.
        intent.putExtra("sms_body", "测试短短信内容-测试短短信内容-测试短短信内容-测试短短信内容-测试短短信内容-测试短短信内容-测试短短信内容-测试短短信内容-测试短短信内容-测试短短信内容-测试末尾"); // 短信内容
        startActivity(intent);
    }


    /**
     * Uploads the file at the given path through the bound service's binder and reports the
     * outcome with a bottom toast for success or failure. A re-login result is routed to the
     * inherited showBusinessError instead. If the service has not connected yet, mBinder is null
     * and the call returns with no message at all.
     */
    public void doUpLoad(String headImagePath){

        // Covers clicks that arrive before onServiceConnected has run.
        if (mBinder!=null){
            // uploadFile takes the callback first and the path second, and the callback methods
            // are invoked by UpLoadServer rather than by this activity.
            mBinder.uploadFile(new UpLoadServer.FileUploadCallback() {
                @Override
                public void upLoadSuccess(String response) {
                    ToastUtil.showShortBottomToast("图片上传成功");

                }

                @Override
                public void upLoadError(Throwable throwable) {
                    ToastUtil.showShortBottomToast("图片上传失败");
                }

                @Override
                public void reLogin(BaseSuccessBean bean) {
                    showBusinessError(bean);
                }
            },headImagePath);
        }
    }



    /**
     * Pairs with the bindService call in registerServer and must pass the same mConnection object.
     * Android throws IllegalArgumentException when unbinding a connection that is not registered.
     * super.onDestroy runs first, and the unbind follows it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConnection);
    }
}
