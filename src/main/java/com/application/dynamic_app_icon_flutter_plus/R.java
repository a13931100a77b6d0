package com.application.dynamic_app_icon_flutter_plus;

public final class R {
  private R() {}
}
