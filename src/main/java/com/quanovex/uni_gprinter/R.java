package com.quanovex.uni_gprinter;

public final class R {
	private R() {
	}

	public static final class layout {
		public static final int bluetooth_device_name_item = 2131361825;
		public static final int dialog_bluetooth_list = 2131361856;
		public static final int dialog_serialport = 2131361859;
		public static final int sp_tv_item = 2131361883;
		private layout() {
		}

	}
	public static final class string {
		public static final int bluetooth_is_not_enabled = 2131492900;

		public static final int str_address = 2131492970;

		public static final int connect = 2131492902;
		public static final int connected = 2131492903;

		public static final int str_ip = 2131492990;

		public static final int none_bluetooth_device_found = 2131492951;

		public static final int port = 2131492954;

		public static final int select_bluetooth_device = 2131492958;

		public static final int str_usb = 2131493005;
		public static final int str_usb_connect = 2131493006;

		public static final int str_serialport_connect = 2131493001;
		public static final int app_name = 2131492898;
		public static final int bluetooth_device_list = 2131492899;
		public static final int connecting = 2131492904;
		public static final int cut = 2131492905;
		public static final int cutting = 2131492906;
		public static final int disconnect = 2131492928;
		public static final int gprinter001 = 2131492938;
		public static final int gprinter002 = 2131492939;
		public static final int gprinter003 = 2131492940;
		public static final int gprinter004 = 2131492941;
		public static final int init_port_info = 2131492945;
		public static final int none_paired = 2131492952;
		public static final int none_usb_device = 2131492953;
		public static final int scan = 2131492955;
		public static final int scaning = 2131492956;
		public static final int str_baudrate = 2131492971;
		public static final int str_bluetooth = 2131492972;
		public static final int str_bluetooth_connect = 2131492973;
		public static final int str_cancel = 2131492974;
		public static final int str_cann_printer = 2131492975;
		public static final int str_choice_printer_command = 2131492976;
		public static final int str_confirm = 2131492977;
		public static final int str_conn_devices = 2131492978;
		public static final int str_conn_fail = 2131492979;
		public static final int str_conn_receipt_and_label_continuity_print = 2131492980;
		public static final int str_conn_state_connected = 2131492981;
		public static final int str_conn_state_connecting = 2131492982;
		public static final int str_conn_state_disconnect = 2131492983;
		public static final int str_conn_successful = 2131492984;
		public static final int str_connecting = 2131492985;
		public static final int str_disconn = 2131492986;
		public static final int str_disconnect = 2131492987;
		public static final int str_enter_print_counts = 2131492988;
		public static final int str_interface_undefine = 2131492989;
		public static final int str_label_print = 2131492991;
		public static final int str_no_serialport = 2131492992;
		public static final int str_port = 2131492993;
		public static final int str_printer_conn_normal = 2131492994;
		public static final int str_printer_error = 2131492995;
		public static final int str_printer_open_cover = 2131492996;
		public static final int str_printer_out_of_paper = 2131492997;
		public static final int str_receipt_print = 2131492998;
		public static final int str_select_printer_id = 2131492999;
		public static final int str_serialport = 2131493000;
		public static final int str_serialport_path=2131493002;


		public static final int str_state = 2131493003;
		public static final int str_state_query = 2131493004;

		public static final int str_wifi = 2131493007;
		public static final int str_wifi_connect = 2131493008;
		public static final int str_wifi_ip = 2131493009;
		public static final int str_wifi_port = 2131493010;
		public static final int title_other_devices = 2131493012;
		public static final int title_paired_devices = 2131493013;

		public static final int usb_devices_list = 2131493023;





		private string() {
		}
	}
	public static final class id {
		public static final int btn_confirm = 2131230774;

		public static final int lvNewDevices = 2131230908;

		public static final int lvPairedDevices = 2131230909;


		public static final int sp_serialport_path=2131230986;

		public static final int tvNewDevices = 2131231028;
		public static final int tvPairedDevices = 2131231029;

		public static final int btBluetoothScan = 2131230768;
		public static final int sp_baudrate=2131230985;

		private id() {
		}
	}
	public static final class drawable {
		public static final int gprinter = 2131165339;


		public static final int background_corner=2131165271;
		public static final int button_style=2131165272;



		private drawable() {
		}
	}
	public static final class color{

		public static final int aliceblue=2131034138;
		public static final int antiquewhite=2131034139;
		public static final int aquamarine=2131034140;
		public static final int azure=2131034141;
		public static final int beige=2131034146;
		public static final int bisque=2131034147;
		public static final int black=2131034148;
		public static final int black90=2131034149;
		public static final int blanchedalmond=2131034150;
		public static final int blueviolet=2131034151;
		public static final int brown=2131034158;
		public static final int btn_clickable=2131034159;
		public static final int burlywood=2131034160;

		public static final int chartreuse=2131034164;
		public static final int chocolate=2131034165;
		public static final int colorAccent=2131034166;
		public static final int colorPrimary=2131034167;
		public static final int colorPrimaryDark=2131034168;
		public static final int coral=2131034169;
		public static final int cornsilk=2131034170;
		public static final int crimson=2131034171;

		public static final int darkgoldenrod=2131034173;
		public static final int darkgrey=2131034174;
		public static final int darkkhaki=2131034175;
		public static final int darkmagenta=2131034176;
		public static final int darkorange=2131034177;
		public static final int darkorchid=2131034178;
		public static final int darkred=2131034179;
		public static final int darksalmon=2131034180;
		public static final int darkseagreen=2131034181;
		public static final int darkviolet=2131034182;

		public static final int deeppink=2131034184;

		public static final int dimgray=2131034192;

		public static final int firebrick=2131034196;
		public static final int floralwhite=2131034197;

		public static final int fuchsia=2131034200;
		public static final int gainsboro=2131034201;
		public static final int ghostwhite=2131034202;
		public static final int gold=2131034203;

		public static final int goldenrod=2131034204;
		public static final int gray=2131034205;
		public static final int greenyellow=2131034206;
		public static final int grey=2131034207;

		public static final int honeydew=2131034210;
		public static final int hotpink=2131034211;

		public static final int indianred=2131034215;
		public static final int ivory=2131034216;
		public static final int khaki=2131034217;
		public static final int lavender=2131034218;
		public static final int lavenderblush=2131034219;
		public static final int lawngreen=2131034220;

		public static final int lemonchiffon=2131034222;

		public static final int lightblue=2131034224;
		public static final int lightcoral=2131034225;
		public static final int lightcyan=2131034226;
		public static final int lightgoldenrodyellow=2131034227;
		public static final int lightgray=2131034228;
		public static final int lightgreen=2131034229;
		public static final int lightgrey=2131034230;
		public static final int lightpink=2131034231;
		public static final int lightsalmon=2131034232;
		public static final int lightskyblue=2131034233;
		public static final int lightsteelblue=2131034234;
		public static final int lightyellow=2131034235;
		public static final int linen=2131034236;

		public static final int magenta=2131034241;
		public static final int maroon=2131034242;

		public static final int mediumorchid=2131034255;
		public static final int mediumpurple=2131034256;
		public static final int mediumslateblue=2131034257;
		public static final int mediumvioletred=2131034258;
		public static final int mintcream=2131034259;
		public static final int mistyrose=2131034260;
		public static final int moccasin=2131034261;
		public static final int navajowhite=2131034262;

		public static final int oldlace=2131034266;
		public static final int olive=2131034267;
		public static final int orange=2131034268;
		public static final int orangered=2131034269;
		public static final int orchid=2131034270;
		public static final int palegoldenrod=2131034271;
		public static final int palegreen=2131034272;
		public static final int paleturquoise=2131034273;
		public static final int palevioletred=2131034274;
		public static final int papayawhip=2131034275;
		public static final int peachpuff=2131034276;
		public static final int peru=2131034277;
		public static final int pink=2131034278;
		public static final int plum=2131034279;
		public static final int powderblue=2131034280;

		public static final int purple=2131034289;

		public static final int red=2131034290;
		public static final int rosybrown=2131034293;
		public static final int saddlebrown=2131034294;
		public static final int salmon=2131034295;
		public static final int sandybrown=2131034296;
		public static final int seashell=2131034297;

		public static final int sienna=2131034302;
		public static final int silver=2131034303;
		public static final int skyblue=2131034304;
		public static final int snow=2131034305;
		public static final int sp_bg=2131034306;

		public static final int tan=2131034314;
		public static final int thistle=2131034315;
		public static final int tomato=2131034316;

		public static final int violet=2131034319;
		public static final int wheat=2131034320;
		public static final int white=2131034321;
		public static final int whitesmoke=2131034322;
		public static final int yellow=2131034323;


		private color() {
		}

	}
	public static final class array {
		public static final int str_interf_type=2130837505;

		public static final int baudrate=2130837504;
		private  array () {

		}
	}

}
