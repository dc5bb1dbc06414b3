/*
 * Dagger factory for ApiFacade. It holds one provider per API interface, and each get() resolves
 * all nine and passes them to AppModule.provideApiFacade in that method's parameter order. A null
 * result throws NullPointerException, so a broken module fails where the facade is first
 * requested.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.IndentApi;
import com.calrora.xixiangyu.api.LiveWallApi;
import com.calrora.xixiangyu.api.MemberApi;
import com.calrora.xixiangyu.api.MiscApi;
import com.calrora.xixiangyu.api.MoneyApi;
import com.calrora.xixiangyu.api.PayApi;
import com.calrora.xixiangyu.api.RelationApi;
import com.calrora.xixiangyu.api.UserApi;
import com.calrora.xixiangyu.api.UserInfoApi;
import com.calrora.xixiangyu.model.ApiFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainModelFactory implements Factory<ApiFacade> {
  private final AppModule module;

  /**
   * The providers are stored unresolved, and nothing is built until get() runs, so creating the
   * factory does not create any API.
   */
  private final Provider<MiscApi> miscApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<MemberApi> memberApiProvider;

  private final Provider<LiveWallApi> liveWallApiProvider;

  private final Provider<IndentApi> indentApiProvider;

  private final Provider<RelationApi> relationApiProvider;

  private final Provider<MoneyApi> moneyApiProvider;

  private final Provider<PayApi> payApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public DomainModelFactory(AppModule module, Provider<MiscApi> miscApiProvider, Provider<UserApi> userApiProvider, Provider<MemberApi> memberApiProvider, Provider<LiveWallApi> liveWallApiProvider, Provider<IndentApi> indentApiProvider, Provider<RelationApi> relationApiProvider, Provider<MoneyApi> moneyApiProvider, Provider<PayApi> payApiProvider, Provider<UserInfoApi> userInfoApiProvider) {
    this.module = module;
    this.miscApiProvider = miscApiProvider;
    this.userApiProvider = userApiProvider;
    this.memberApiProvider = memberApiProvider;
    this.liveWallApiProvider = liveWallApiProvider;
    this.indentApiProvider = indentApiProvider;
    this.relationApiProvider = relationApiProvider;
    this.moneyApiProvider = moneyApiProvider;
    this.payApiProvider = payApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  @Override
  public ApiFacade get() {
    // All nine APIs are resolved eagerly in argument order (misc, user, member, live wall, indent,
    // relation, money, pay, user info), even if the facade later uses only some of them. An
    // exception from any provider aborts the whole call.
    ApiFacade apiFacade = module.provideApiFacade(miscApiProvider.get(), userApiProvider.get(), memberApiProvider.get(), liveWallApiProvider.get(), indentApiProvider.get(), relationApiProvider.get(), moneyApiProvider.get(), payApiProvider.get(), userInfoApiProvider.get());
    if (apiFacade == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return apiFacade;
  }

  /**
   * Works the same as the constructor, and the returned Factory can have get() called as often as
   * the component needs.
   */
  public static Factory<ApiFacade> create(AppModule module, Provider<MiscApi> miscApiProvider, Provider<UserApi> userApiProvider, Provider<MemberApi> memberApiProvider, Provider<LiveWallApi> liveWallApiProvider, Provider<IndentApi> indentApiProvider, Provider<RelationApi> relationApiProvider, Provider<MoneyApi> moneyApiProvider, Provider<PayApi> payApiProvider, Provider<UserInfoApi> userInfoApiProvider) {
    return new DomainModelFactory(module, miscApiProvider, userApiProvider, memberApiProvider, liveWallApiProvider, indentApiProvider, relationApiProvider, moneyApiProvider, payApiProvider, userInfoApiProvider);
  }
}
