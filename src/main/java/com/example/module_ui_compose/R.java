package com.example.module_ui_compose;

public final class R {

  private R() {}

  public static final class attr {

    private attr() {}

    public static int indicatorBgResId = 0x7f0402cc;
    public static int indicatorHeight = 0x7f0402d0;
    public static int indicatorWidth = 0x7f0402d4;
    public static int innerLeftMargin = 0x7f0402d6;
    public static int innerRightMargin = 0x7f0402d7;
    public static int mTextBgDefResId = 0x7f0403ec;
    public static int mTextBgSelectResId = 0x7f0403ed;
    public static int mTextColorDef = 0x7f0403ee;
    public static int mTextColorSelect = 0x7f0403ef;
    public static int preview = 0x7f0404ed;
    public static int textSize = 0x7f0406be;
    public static int textSizeSel = 0x7f0406bf;
    public static int viewHeight = 0x7f040744;
    public static int viewWidth = 0x7f04074a;
  }

  public static final class drawable {

    private drawable() {}

    public static int module_ic_coil_error = 0x7f0801f1;
    public static int module_ic_coil_placeholder = 0x7f0801f2;
  }

  public static final class id {

    private id() {}

    public static int appbar_layout = 0x7f090060;
    public static int bannerContainer = 0x7f090080;
    public static int informationFlowContainer = 0x7f09019f;
    public static int ivBack = 0x7f0901af;
    public static int noPreview = 0x7f0904df;
    public static int openLeft = 0x7f0904fb;
    public static int openRight = 0x7f0904fc;
    public static int tablayout = 0x7f090614;
    public static int title = 0x7f090643;
    public static int viewpager = 0x7f090742;
    public static int web = 0x7f090747;
  }

  public static final class layout {

    private layout() {}

    public static int activity_web = 0x7f0c0029;
    public static int banner_ad_layout = 0x7f0c0030;
    public static int indicator_viewpager_test = 0x7f0c0067;
    public static int info_ad_layout = 0x7f0c0068;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int icon_fh_white = 0x7f0f001a;
  }

  public static final class styleable {

    private styleable() {}

    public static int[] ImgTabLayout = { 0x7f0402cc, 0x7f0402d0, 0x7f0402d4, 0x7f0402d6, 0x7f0402d7, 0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0406be, 0x7f0406bf, 0x7f040744, 0x7f04074a };
    public static int ImgTabLayout_indicatorBgResId = 0;
    public static int ImgTabLayout_indicatorHeight = 1;
    public static int ImgTabLayout_indicatorWidth = 2;
    public static int ImgTabLayout_innerLeftMargin = 3;
    public static int ImgTabLayout_innerRightMargin = 4;
    public static int ImgTabLayout_mTextBgDefResId = 5;
    public static int ImgTabLayout_mTextBgSelectResId = 6;
    public static int ImgTabLayout_mTextColorDef = 7;
    public static int ImgTabLayout_mTextColorSelect = 8;
    public static int ImgTabLayout_textSize = 9;
    public static int ImgTabLayout_textSizeSel = 10;
    public static int ImgTabLayout_viewHeight = 11;
    public static int ImgTabLayout_viewWidth = 12;
    public static int[] SwipeItemLayout = { 0x7f0404ed };
    public static int SwipeItemLayout_preview = 0;
  }
}
