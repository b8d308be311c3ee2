package app.chat.photolike;

import j.a.b0.h_2;

import m.r.c.k_2;

public final class NonZeroCountMapper implements h_2 {
  public static final NonZeroCountMapper INSTANCE = new NonZeroCountMapper();

  public NonZeroCountMapper() {
  }

  @Override
  public final Object apply(Object it) {
    b.m.a.d.d_2 event = (b.m.a.d.d_2) it;
    PhotoLikePromptFragment.Companion companion = PhotoLikePromptFragment.Companion;
    k_2.e(event, "it");
    // True only when event.b() is above zero, so 0 and negative values both give false.
    return event.b() > 0;
  }
}
