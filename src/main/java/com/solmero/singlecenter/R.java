package com.solmero.singlecenter;

public final class R {
	public static final class string {
		public static final int vivo_name = 0x7f060000;
	}

	public static final class mipmap {
		public static final int vivo_launcher = 0x7f050000;
		public static final int vivo_launcher_round = 0x7f050001;
	}

	public static final class layout {
		public static final int activity_main = 0x7f040000;
		public static final int mob_avoice_guidance = 0x7f040001;
		public static final int mob_privacy = 0x7f040002;
		public static final int mob_splash_protocol_content = 0x7f040003;
	}

	public static final class id {
		public static final int highlight_text = 0x7f030000;
		public static final int kown = 0x7f030001;
		public static final int middle_tv = 0x7f030002;
		public static final int mili_splash_protocol_content = 0x7f030003;
		public static final int mob_avoice_highlight = 0x7f030004;
		public static final int mob_fang_di = 0x7f030005;
		public static final int mob_splash_agreement = 0x7f030006;
		public static final int mob_splash_jump = 0x7f030007;
		public static final int mob_splash_pass = 0x7f030008;
		public static final int mob_splash_protocol = 0x7f030009;
		public static final int mob_title = 0x7f03000a;
		public static final int scrollView = 0x7f03000b;
		public static final int yes = 0x7f03000c;
	}

	public static final class drawable {
		public static final int bg_shape_guide = 0x7f020001;
		public static final int bg_shape_qiande = 0x7f020002;
		public static final int hand = 0x7f020003;
		public static final int ic_launcher_background = 0x7f020004;
		public static final int ic_launcher_foreground = 0x7f020005;
		public static final int mili_avoice_confirm = 0x7f020006;
		public static final int mob_avoice_confirm = 0x7f020007;
		public static final int mob_avoice_facility = 0x7f020008;
		public static final int mob_avoice_location = 0x7f020009;
		public static final int mob_avoice_storage = 0x7f02000a;
	}

	public static final class color {
		public static final int colorAccent = 0x7f010000;
		public static final int colorPrimary = 0x7f010001;
		public static final int colorPrimaryDark = 0x7f010002;
	}

	public static final class xml {
		public static final int ksad_file_paths = 0x7f070000;
		public static final int mtg_provider_paths = 0x7f070001;
	}

}
