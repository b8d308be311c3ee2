package app.chat.photolike;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;


public final class NonZeroCountMapper implements Function<TextViewTextChangeEvent, Boolean> {
  public static final NonZeroCountMapper INSTANCE = new NonZeroCountMapper();

  public NonZeroCountMapper() {
  }

  @Override
  public final Boolean apply(TextViewTextChangeEvent event) {
    // True only when event.count() is above zero, so 0 and negative values both give false.
    return event.count() > 0;
  }
}
