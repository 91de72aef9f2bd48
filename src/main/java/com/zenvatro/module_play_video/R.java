package com.zenvatro.module_play_video;

public final class R {

  private R() {}

  public static final class color {

    private color() {}

    public static int black = 0x7f060025;
    public static int purple_200 = 0x7f0603c8;
    public static int purple_500 = 0x7f0603c9;
    public static int purple_700 = 0x7f0603ca;
    public static int teal_200 = 0x7f0603d9;
    public static int teal_700 = 0x7f0603da;
    public static int white = 0x7f060449;
  }

  public static final class drawable {

    private drawable() {}

    public static int selector_video_position_bg = 0x7f0802cb;
    public static int shape_video_selected_bg = 0x7f0802d9;
    public static int shape_video_unselect_bg = 0x7f0802da;
  }

  public static final class id {

    private id() {}

    public static int fragmentContainer = 0x7f090165;
    public static int ivBack = 0x7f0901af;
    public static int ivPreviewImg = 0x7f0901c2;
    public static int ivVideoPreviewImg = 0x7f0901cb;
    public static int myActionBar = 0x7f0904cc;
    public static int rvSelectView = 0x7f090590;
    public static int rvVideoListView = 0x7f090591;
    public static int tvPosition = 0x7f0906a0;
    public static int tvRecommend = 0x7f0906a3;
    public static int tvSeeCount = 0x7f0906a9;
    public static int tvSelectTips = 0x7f0906aa;
    public static int tvVideoName = 0x7f0906b8;
    public static int videoListView = 0x7f09072c;
    public static int videoView = 0x7f09072d;
  }

  public static final class layout {

    private layout() {}

    public static int activity_fragment_container = 0x7f0c001c;
    public static int activity_play_video = 0x7f0c0020;
    public static int activity_video_list_play = 0x7f0c0028;
    public static int fragment_collection_video_layout = 0x7f0c005c;
    public static int fragment_play_histroy = 0x7f0c005e;
    public static int fragment_video_list = 0x7f0c0063;
    public static int item_recommend_grid_video_layout = 0x7f0c006f;
    public static int item_video_list_layout = 0x7f0c0072;
    public static int item_video_select_position_layout = 0x7f0c0073;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int icon_collection_01 = 0x7f0f0017;
    public static int icon_collection_02 = 0x7f0f0018;
    public static int icon_shapewhite = 0x7f0f0023;
  }

  public static final class string {

    private string() {}

    public static int app_name = 0x7f12001c;
    public static int hello_blank_fragment = 0x7f120065;
  }

  public static final class style {

    private style() {}

    public static int Theme_ModuleDev = 0x7f1302ab;
  }
}
