package com.tordatix.helium.datamodel;

public final class R {
  private R() {}

  public static final class color {
    public static final int black2p = 2131099703;
    public static final int black4p = 2131099704;
    public static final int blacklight = 2131099708;
    public static final int lightgreen = 2131099835;
    public static final int annoying = 2131099678;
    public static final int arrogant = 2131099688;
    public static final int beautiful = 2131099693;
    public static final int charming = 2131099727;
    public static final int cheeky = 2131099730;
    public static final int chill = 2131099731;
    public static final int cringe = 2131099746;
    public static final int cute = 2131099747;
    public static final int fake = 2131099802;
    public static final int flakey = 2131099806;
    public static final int friendly = 2131099809;
    public static final int funny = 2131099810;
    public static final int ghost = 2131099811;
    public static final int green_icon_global = 2131099817;
    public static final int handsome = 2131099824;
    public static final int honest = 2131099828;
    public static final int hot = 2131099829;
    public static final int intelligent = 2131099830;
    public static final int kind = 2131099831;
    public static final int lit = 2131099836;
    public static final int rude = 2131100310;
    public static final int sleazy = 2131100318;
    public static final int smart = 2131100319;
    public static final int sweet = 2131100320;
    public static final int troll = 2131100336;
    public static final int wild = 2131100339;

    private color() {}
  }

  public static final class string {
    public static final int all = 2131951649;
    public static final int annoying = 2131951650;
    public static final int arrogant = 2131951662;
    public static final int beautiful = 2131951664;
    public static final int charming = 2131951731;
    public static final int cheeky = 2131951749;
    public static final int chill = 2131951750;
    public static final int cringe = 2131951791;
    public static final int cute = 2131951800;
    public static final int fake = 2131951891;
    public static final int flakey = 2131951895;
    public static final int friendly = 2131951899;
    public static final int funny = 2131951900;
    public static final int ghost = 2131951908;
    public static final int handsome = 2131951927;
    public static final int honest = 2131951941;
    public static final int hot = 2131951942;
    public static final int intelligent = 2131951969;
    public static final int kind = 2131951970;
    public static final int lit = 2131951982;
    public static final int nice = 2131952051;
    public static final int none = 2131952062;
    public static final int rude = 2131952211;
    public static final int sleazy = 2131952254;
    public static final int smart = 2131952255;
    public static final int sweet = 2131952280;
    public static final int troll = 2131952299;
    public static final int wild = 2131952326;

    private string() {}
  }
}
