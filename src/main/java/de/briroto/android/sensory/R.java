package de.briroto.android.sensory;

public final class R {
    public static final class array {
        public static final int condition_type=0x7f070000;
        public static final int trigger_type=0x7f070001;
        public static final int trigger_type_values=0x7f070002;
    }
    public static final class attr {
        public static final int exampleColor=0x7f010002;
        public static final int exampleDimension=0x7f010001;
        public static final int exampleDrawable=0x7f010003;
        public static final int exampleString=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050003;
        public static final int activity_vertical_margin=0x7f050004;
        public static final int padding_large=0x7f050000;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050002;
        public static final int text_size=0x7f050005;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int Config=0x7f0a0008;
        public static final int List=0x7f0a0007;
        public static final int action_settings=0x7f0a000e;
        public static final int displayView=0x7f0a0000;
        public static final int infoLayout=0x7f0a0003;
        public static final int menu_arm_trigger=0x7f0a000d;
        public static final int menu_select_channel=0x7f0a000b;
        public static final int menu_settings=0x7f0a000a;
        public static final int menu_start_logging=0x7f0a0009;
        public static final int menu_start_stop=0x7f0a000c;
        public static final int openFileBtn=0x7f0a0002;
        public static final int sensorSelectBtn=0x7f0a0005;
        public static final int valuesTxt=0x7f0a0001;
        public static final int viewLoggedBtn=0x7f0a0006;
        public static final int webView=0x7f0a0004;
    }
    public static final class layout {
        public static final int activity_display=0x7f030000;
        public static final int activity_display_log=0x7f030001;
        public static final int activity_info=0x7f030002;
        public static final int activity_sensor_select=0x7f030003;
        public static final int activity_trigger_config=0x7f030004;
    }
    public static final class menu {
        public static final int activity_display=0x7f090000;
        public static final int activity_info=0x7f090001;
        public static final int activity_sensor_select=0x7f090002;
        public static final int activity_trigger_config=0x7f090003;
        public static final int display_log=0x7f090004;
    }
    public static final class string {
        public static final int action_settings=0x7f080000;
        public static final int app_name=0x7f080001;
        public static final int hello_world=0x7f080002;
        public static final int install_filemanager=0x7f080003;
        public static final int menu_arm_trigger=0x7f080004;
        public static final int menu_select_channel=0x7f080005;
        public static final int menu_settings=0x7f080006;
        public static final int menu_start=0x7f080007;
        public static final int menu_start_logging=0x7f080008;
        public static final int menu_stop=0x7f080009;
        public static final int menu_stop_logging=0x7f08000a;
        public static final int openFile=0x7f08000b;
        public static final int select_file=0x7f08000c;
        public static final int title_activity_display=0x7f08000d;
        public static final int title_activity_display_log=0x7f08000e;
        public static final int title_activity_info=0x7f08000f;
        public static final int title_activity_sensor_select=0x7f080010;
        public static final int title_activity_settings=0x7f080011;
        public static final int title_activity_trigger_config=0x7f080012;
        public static final int title_activity_view_logged=0x7f080013;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
    public static final class styleable {
        public static final int[] GraphView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /** Offset of exampleColor in the GraphView array. */
        public static final int GraphView_exampleColor = 2;
        /** Offset of exampleDimension in the GraphView array. */
        public static final int GraphView_exampleDimension = 1;
        /** Offset of exampleDrawable in the GraphView array. */
        public static final int GraphView_exampleDrawable = 3;
        /** Offset of exampleString in the GraphView array. */
        public static final int GraphView_exampleString = 0;
    };
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
