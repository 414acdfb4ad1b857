package io.dcloud.feature.gallerydmc;

public final class R {
	private R(){}
  	public static final class color {
    	private color(){}
    	public static final int default_text_color=0x7f050049;
  	}
  	public static final class drawable {
	    private drawable(){}
	    public static final int dcloud_gallery_action_btn=0x7f07006d;
	    public static final int dcloud_gallery_btn_selected=0x7f07006e;
	    public static final int dcloud_gallery_btn_unselected=0x7f07006f;
	    public static final int dcloud_gallery_default_check=0x7f070070;
	    public static final int dcloud_gallery_default_image=0x7f070071;
	    public static final int dcloud_gallery_ic_back=0x7f070072;
	    public static final int dcloud_gallery_text_indicator=0x7f070073;
	    public static final int dcloud_gallery_video=0x7f070074;
	}
	public static final class id {
	    private id(){}
	    public static final int bar_title=0x7f080028;
		public static final int bottom=0x7f08002e;
		public static final int btn_back=0x7f080034;
		public static final int category_btn=0x7f080040;
		public static final int check_image=0x7f080044;
		public static final int check_layout=0x7f080045;
		public static final int cover=0x7f080054;
		public static final int done=0x7f08007e;
		public static final int footer=0x7f08008e;
		public static final int gif_info=0x7f080092;
		public static final int indicator=0x7f0800a1;
		public static final int mask_view=0x7f0800bf;
		public static final int media_image=0x7f0800c1;
		public static final int name=0x7f0800c7;
		public static final int page=0x7f0800d2;
		public static final int path=0x7f0800d5;
		public static final int photoview=0x7f0800d6;
		public static final int play_view=0x7f0800d7;
		public static final int preview=0x7f0800d8;
		public static final int recycler_view=0x7f0800e0;
		public static final int select_text=0x7f0800f8;
		public static final int size=0x7f080107;
		public static final int textView_gif=0x7f080126;
		public static final int textView_size=0x7f080127;
		public static final int top=0x7f08012f;
		public static final int video_info=0x7f08013e;
		public static final int viewpager=0x7f08013f;
	}
	public static final class layout {
	    private layout(){}
    	public static final int dcloud_gallery_folders_view_item=0x7f0a002a;
    	public static final int dcloud_gallery_media_view_item=0x7f0a002b;
    	public static final int dcloud_gallery_picker_actionbar=0x7f0a002c;
    	public static final int dcloud_gallery_picker_main=0x7f0a002d;
    	public static final int dcloud_gallery_preview_actionbar=0x7f0a002e;
    	public static final int dcloud_gallery_preview_bottombar=0x7f0a002f;
    	public static final int dcloud_gallery_preview_fragment_item=0x7f0a0030;
    	public static final int dcloud_gallery_preview_main=0x7f0a0031;
  	}
  	public static final class string {
     	private string(){}
    	public static final int dcloud_gallery_all_dir_name=0x7f0c002b;
    	public static final int dcloud_gallery_all_image=0x7f0c002c;
    	public static final int dcloud_gallery_all_video=0x7f0c002d;
    	public static final int dcloud_gallery_cant_play_video=0x7f0c002f;
    	public static final int dcloud_gallery_count_string=0x7f0c0030;
    	public static final int dcloud_gallery_done=0x7f0c0031;
    	public static final int dcloud_gallery_library_name=0x7f0c0032;
    	public static final int dcloud_gallery_msg_amount_limit=0x7f0c0033;
    	public static final int dcloud_gallery_msg_size_limit=0x7f0c0034;
    	public static final int dcloud_gallery_preview=0x7f0c0035;
    	public static final int dcloud_gallery_read_external_storage=0x7f0c0036;
    	public static final int dcloud_gallery_select=0x7f0c0037;
    	public static final int dcloud_gallery_select_image_title=0x7f0c0038;
    	public static final int dcloud_gallery_select_null=0x7f0c0039;
    	public static final int dcloud_gallery_select_title=0x7f0c003a;
    	public static final int dcloud_gallery_select_video_title=0x7f0c003b;
    	public static final int dcloud_gallery_video=0x7f0c003c;
    	public static final int dcloud_gallery_video_dir_name=0x7f0c003d;
  	}
	public static final class xml {
	    private xml(){}
	    public static final int dcloud_gallery_file_dmc_paths=0x7f0f0001;
	}
}
