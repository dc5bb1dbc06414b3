package com.calrora.library.util;

import io.reactivex.processors.PublishProcessor;

public class RxBus {
  private static class RxBusHolder {
    private static final RxBus INSTANCE = new RxBus();
  }

  public boolean hasSubscribers() {
    return subject.X();
  }

  public static RxBus getInstance() {
    return RxBusHolder.INSTANCE;
  }

  private final io.reactivex.processors.a_2<Object> subject = PublishProcessor.aa().Z();

  public io.reactivex.j<Object> asFlowable() {
    return subject;
  }

  private RxBus() {
  }

  public void post(Object event) {
    subject.onNext(event);
  }

  public <T> io.reactivex.j<T> observeType(Class<T> eventType) {
    return subject.b(eventType);
  }
}
