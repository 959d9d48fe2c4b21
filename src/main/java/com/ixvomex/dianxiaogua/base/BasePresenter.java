/*
 * Holds the view and model handed in through setVM, the lifecycle provider used when requests are
 * made, and an RxManager that collects subscriptions. onDestroy clears that manager and then nulls
 * it along with the view, so a presenter must not issue requests after onDestroy.
 */
package com.ixvomex.dianxiaogua.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import androidx.lifecycle.Lifecycle;

import com.ixvomex.dianxiaogua.net.RxManager;

public abstract class BasePresenter<V, M> {
  public V mView;
  public M mModel;
  public RxManager rxManager = new RxManager();
  public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
  public void onDestroy(){
    rxManager.clear();
    rxManager=null;
    mView=null;
  }
  public void setVM(V v, M m) {
    this.mView = v;
    this.mModel = m;
  }

  public void setLifecycleProvider(LifecycleProvider<Lifecycle.Event>  lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }
  public  LifecycleProvider<Lifecycle.Event> getLifecycleProvider(){
    return this.lifecycleProvider;
  }
}
