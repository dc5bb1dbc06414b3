/*
 * Serves as a process-wide event bus. The holder class creates one instance lazily and in a
 * thread-safe way, the first time getInstance runs. Posts go through a serialized
 * PublishProcessor, so several threads may post. Subscribers receive only events posted after they
 * subscribe.
 */
package com.calrora.library.util;

import io.reactivex.processors.PublishProcessor;

public class RxBus {
  private static class RxBusHolder {
    private static final RxBus INSTANCE = new RxBus();
  }

  public boolean hasSubscribers() {
    return subject.hasSubscribers();
  }

  public static RxBus getInstance() {
    return RxBusHolder.INSTANCE;
  }

  private final io.reactivex.processors.FlowableProcessor<Object> subject = PublishProcessor.create().toSerialized();

  public io.reactivex.Flowable<Object> asFlowable() {
    return subject;
  }

  private RxBus() {
  }

  public void post(Object event) {
    subject.onNext(event);
  }

  /**
   * ofType lets through only events that are instances of eventType, and casts them to that type.
   */
  public <T> io.reactivex.Flowable<T> observeType(Class<T> eventType) {
    return subject.ofType(eventType);
  }
}
