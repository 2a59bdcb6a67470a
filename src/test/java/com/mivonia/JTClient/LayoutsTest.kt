/*
 * Inflates every layout of the app in a fresh themed AppCompatActivity and fails on the first one
 * that throws or lacks an expected view. Layouts with generated bindings are found by scanning the
 * compiled classes directory and calling each binding's static inflate. Layouts without a binding
 * are listed in WITHOUT_BINDING, one per line. Each line gives the root type and the ids and view
 * types the code looks up. Those layouts are inflated by resource name and checked against their
 * line.
 */
package com.mivonia.JTClient

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.mivonia.JTClient.databinding.ActivityLaunchBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Inflates every layout in a fresh activity with the app's theme: through its binding, or else through the code's lookups. */
class LayoutsTest : AppTest() {

    /**
     * Builds a new activity for each check, so no layout sees views or state left by another. The
     * activity is handed over only after setup, then destroyed.
     */
    private fun inActivity(check: (AppCompatActivity) -> Unit) {
        val c = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, so the activity and the layouts
        // inflated in it use the app's theme.
        c.get().setTheme(R.style.AppTheme)
        // setup runs create, start and resume, so check gets an activity in the resumed state.
        check(c.setup().get())
        c.destroy()
    }

    /**
     * Both passes run in one test, so the first failing layout stops every later one.
     */
    @Test
    fun everyLayoutInflatesWithItsViews() {
        // what the ML Kit libraries' own manifest entries do at start on a device (the scan frame needs it)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), BarcodeRegistrar()))
        // The binding classes' own loader is asked where the compiled classes sit on disk.
        val loader = ActivityLaunchBinding::class.java.classLoader!!
        // Climbs four parents from com/mivonia/JTClient/databinding (to JTClient, mivonia, com,
        // then the classes root), so the walk covers every package's databinding directory. File
        // accepts only a file URI, so the classes must sit in a directory, not in a jar.
        val root = File(loader.getResource("com/mivonia/JTClient/databinding")!!.toURI()).parentFile.parentFile.parentFile.parentFile
        // Keeps .class files directly inside any directory named databinding and skips nested and
        // synthetic classes, whose names hold '$'. Each path relative to the root becomes a class
        // name, e.g. com/mivonia/JTClient/databinding/ActivityLaunchBinding.class loads
        // com.mivonia.JTClient.databinding.ActivityLaunchBinding. Only ViewBinding implementations
        // are kept, which drops other classes in those directories.
        val bindings = root.walk().filter { it.parentFile.name == "databinding" && it.name.endsWith(".class") && '$' !in it.name }
            .map { loader.loadClass(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }.toList()
        // A lower bound of 320 makes the test fail when the scan finds far fewer bindings, instead
        // of passing on an empty or partial list.
        assertTrue(bindings.size >= 320)
        for (b in bindings) inActivity { a ->
            try {
                // The generated inflate is static, hence the null receiver. Boolean::class.java is
                // the primitive boolean class, which matches the generated signature. No parent
                // and attachToParent false inflate the layout on its own.
                b.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, a.layoutInflater, null, false)
            } catch (e: InvocationTargetException) {
                // Reflection wraps the inflation error, so its cause is rethrown under the
                // binding's simple name, which names the failing layout in the report.
                throw AssertionError(b.simpleName, e.cause)
            }
        }
        // Short forms used in WITHOUT_BINDING, replaced when a type name starts with them.
        val short = mapOf("c." to "com.bytedance.applog.devtools.ui.component.", "u." to "com.bytedance.applog.devtools.ui.",
            "j." to "com.bytedance.applog.devtools.ui.jsonviewer.", "w." to "com.mivonia.JTClient.widget.", "RV" to "androidx.recyclerview.widget.RecyclerView")
        fun type(t: String): Class<*> {
            // Tries each short form in the map's order on the running string. Expanded names start
            // with com or androidx, which no other short form matches, so at most one applies,
            // e.g. c.ColorTag becomes com.bytedance.applog.devtools.ui.component.ColorTag.
            val n = short.entries.fold(t) { s, (k, v) -> if (s.startsWith(k)) v + s.removePrefix(k) else s }
            // A name with a dot is taken as fully qualified. A bare name is tried in
            // android.widget first, then android.view, so TextView resolves in the first and View
            // in the second.
            return if ('.' in n) Class.forName(n) else try { Class.forName("android.widget.$n") } catch (e: ClassNotFoundException) { Class.forName("android.view.$n") }
        }
        // trim drops the raw string's leading and trailing newlines, so every remaining line is
        // one layout: its name, then optional =RootType and id:Type tokens separated by single
        // spaces.
        for (line in WITHOUT_BINDING.trim().lines()) inActivity { a ->
            val f = line.split(' ')
            val layout = f[0].replace("~", "applog_devtools_")
            val res = a.resources
            // Inflates by resource name with a FrameLayout supplying layout params, not attached
            // to it. A name that is not a layout resolves to 0, which makes inflate throw and
            // fails the test.
            val v = a.layoutInflater.inflate(res.getIdentifier(layout, "layout", a.packageName), FrameLayout(a), false)
            for (p in f.drop(1)) {
                // A token starting with = checks the root view's type, e.g. =RelativeLayout for
                // ~entry_events, since a root has no id to look up.
                if (p.startsWith("=")) { assertTrue("$layout root", type(p.substring(1)).isInstance(v)); continue }
                // Any other token must be id:Type. A token without a colon has no second part, so
                // destructuring it throws.
                val (id, t) = p.split(':')
                // Each id is looked up by name in the app package, and a missing view fails with
                // the layout and id in the message.
                val found = v.findViewById<View>(res.getIdentifier(id, "id", a.packageName)) ?: throw AssertionError("$layout: missing $id")
                // isInstance accepts subclasses, so a type states the least the code's lookup
                // needs, e.g. View matches any view.
                assertTrue("$layout: $id is ${found.javaClass.name}, not $t", type(t).isInstance(found))
            }
        }
    }

    /**
     * A line with only a layout name, like activity_user_guide2, checks just that the layout
     * inflates.
     */
    companion object {
        /** layout [=root type] id:type ... as the code looks them up (~ = applog_devtools_). */
        const val WITHOUT_BINDING = """
~blank
~button container:View text:TextView
~checked_tag tag:TextView
~color_tag text:TextView
~config_card arrow:ImageView content:LinearLayout copy_btn:ImageView divider:View l_title:LinearLayout title:TextView
~config_info_item check:RelativeLayout check_icon:ImageView check_text:TextView content:LinearLayout copy_btn:ImageView label:TextView text:TextView tip:TextView
~dialog box_root:c.DialogRootView content:c.DialogContentView
~dialog_button_selector container:LinearLayout title:TextView
~dialog_confirm btn_cancel:Button btn_ok:Button btn_other:Button content:TextView title:TextView
~dialog_edit_text close_btn:RelativeLayout input:EditText ok_btn:c.CommonButton title:TextView
~dialog_network_detail btn_req_body_json:View btn_res_body_json:View l_error:LinearLayout l_req_body:LinearLayout l_req_headers:LinearLayout l_req_url:LinearLayout l_res_body:LinearLayout l_res_headers:LinearLayout
~dialog_shenon_code close_btn:RelativeLayout input_1:EditText input_2:EditText input_3:EditText input_4:EditText ok_now:c.CommonButton ok_restart:c.CommonButton
~drop_menu arrow:ImageView value:TextView
~entry event_count:View layout:View upload_rate:View
~entry_events =RelativeLayout list:RV
~entry_events_item =RelativeLayout text:TextView
~event_big_statistic keyword:EditText list:RV min_size:TextView min_size_message:LinearLayout
~event_json close_btn:View copy_btn:View event_warning_total:c.IconTextView expand_collapse_btn:View expand_collapse_btn_icon:ImageView jsonBody:View json_content:j.JsonViewer lost_params_total:c.IconTextView new_params_total:c.IconTextView params_total:c.IconTextView warn_params_total:c.IconTextView
~event_jsonview =c.EventJsonView
~event_statistic keyword:EditText list:RV
~event_statistic_item copy_btn:ImageView name:TextView rank_idx:TextView total_count:c.PointText total_size:c.PointText
~fragment_base_info body:LinearLayout
~fragment_console grid:RV
~fragment_console_item badge_error:View icon:ImageView tip:TextView title:TextView
~fragment_event body:LinearLayout btn_clear_keyword:RelativeLayout clear:ImageView content:RV event_db_num:c.IconTextView event_success_num:c.IconTextView event_total_num:c.IconTextView event_warning_num:c.IconTextView filter_local_status:c.DevToolsDropMenu filter_more_panel:LinearLayout filter_remote_status:c.DevToolsDropMenu history_container:LinearLayout icon_search:ImageView keyword:EditText more_btn:c.MoreBtn pull:ImageView search_scope:c.DevToolsDropMenu sort:c.SortBtn type:c.DevToolsDropMenu
~fragment_event_item_v2 btn_more:RelativeLayout container:View debug_tag:c.ColorTag event_tag:c.ColorTag extra_text:TextView name:TextView status_icon:ImageView
~fragment_log body:LinearLayout clear:ImageView content:RV filter_more_panel:LinearLayout keyword:EditText level:c.DevToolsDropMenu module:c.DevToolsDropMenu more_btn:c.MoreBtn share:ImageView sort:c.SortBtn
~fragment_log_item level:TextView message:TextView time:TextView
~fragment_network body:LinearLayout clear:ImageView content:RV filter_more_panel:LinearLayout keyword:EditText method:c.DevToolsDropMenu more_btn:c.MoreBtn sort:c.SortBtn type:c.DevToolsDropMenu
~fragment_network_item length_tag:c.IconTextView statusCode:TextView statusIcon:ImageView time:TextView time_tag:c.IconTextView type_tag:c.IconTextView url:TextView url_type:TextView
~fragment_status check_init:c.StatusItemView check_module:c.StatusItemView check_remote:c.StatusItemView check_upload:c.StatusItemView check_version:c.StatusItemView
~fragment_status_item complete_icon:ImageView complete_line:View detail:LinearLayout dot_line:View step_number:TextView step_view:RelativeLayout title:TextView
~framwork app_id_btn:LinearLayout app_id_text:TextView close_btn:RelativeLayout content_fragment_holder:View nav_back:ImageView nav_container:LinearLayout nav_title:TextView
~icon_text icon:ImageView num:TextView text:TextView
~ignored_event_item name:TextView remove_btn:c.RoundedButton tag:c.ColorTag
~json close_btn:View copy_btn:View expand_collapse_btn:View expand_collapse_btn_icon:ImageView jsonBody:View json_content:j.JsonViewer op_bar:View
~json_item text:TextView warning_icon:ImageView
~jsonview =c.JsonView
~loading container:LinearLayout text:TextView
~main_panel consoleFragment:u.ConsoleFragment eventFragment:u.EventFragment nav_console:c.NavItemView nav_event:c.NavItemView nav_status:c.NavItemView statusFragment:u.StatusFragment
~more_btn btn_icon:ImageView
~nav_item badge_error:View icon:ImageView text:TextView
~placeholder placeholder_loading:c.LoadingView placeholder_text:TextView
~point_text point:View text:TextView
~popup_menu list:LinearLayout
~popup_menu_item =TextView
~popup_message text:TextView
~rounded_button container:View text:TextView
~selector_button container:View text:TextView
~settings list:RV
~settings_item label:TextView menu:c.DevToolsDropMenu switch_btn:Switch
~small_round_text text:TextView
~sort_btn btn:ImageView
~status_check_item label:TextView text:TextView
~sub_ab_test filter_type:c.DevToolsDropMenu history_container:LinearLayout keyword:EditText list:RV placeholder:c.PlaceholderView
~sub_ab_test_detail base_info:c.ConfigCardView edit_switch:Switch loading:c.LoadingView ok_btn:c.CommonButton version_list:LinearLayout
~sub_ab_test_item config:TextView hit_tag:c.ColorTag mock_tag:c.ColorTag name:TextView status:c.PointText view_tag:c.ColorTag
~sub_ab_test_version_item config:TextView json_config:j.JsonViewer name:TextView select_btn:RadioButton
~text_info_item copy_btn:ImageView label:TextView text:TextView
activity_delivery_order_submit back_btn:ImageButton dropoff_rl:RelativeLayout dropoff_tips_rl:RelativeLayout dropoff_tv:TextView explanation_ll:LinearLayout explanation_tv:TextView package_content:LinearLayout package_ll:LinearLayout package_name_tv:TextView package_nodata:LinearLayout package_rate_tv:TextView package_service_tv:TextView package_weight_tv:TextView recipient_address_tv:TextView recipient_city_tv:TextView recipient_content:LinearLayout recipient_ll:LinearLayout recipient_name_tv:TextView recipient_nodata:LinearLayout recipient_phone_tv:TextView recipient_postcode_tv:TextView remark_ci:w.ComplexInput select_drop_off_tv:TextView select_pick_up_tv:TextView selected_drop_off_tv:TextView selected_pick_up_tv:TextView sender_address_tv:TextView sender_city_tv:TextView sender_content:LinearLayout sender_ll:LinearLayout sender_name_tv:TextView sender_nodata:LinearLayout sender_phone_tv:TextView sender_postcode_tv:TextView submit_btn:Button tags_fl:w.FlowLayout title_name_tv:TextView warning_tv:TextView
activity_user_guide back_btn:ImageView near_by_btn:Button place_order_btn:Button shipping_rates_btn:Button title_name_tv:w.CustomFontWeightTextView tracking_order_btn:Button
activity_user_guide2
activity_user_guide3
activity_user_guide4
activity_user_guide5
activity_user_guide8 topView:View
fragment_me_layout =LinearLayout authrized_rl:RelativeLayout cache_size_tv:TextView Clearcache_btn:Button Contectus_btn:Button languageSettingBtn:Button login_btn:Button Name_tv:TextView notAuthrized_rl:RelativeLayout phoneNumber_tv:TextView privacy_btn:Button push_notification_btn:Button shareBtn:Button title_layout:LinearLayout title_name_tv:TextView Userguide_btn:Button Username_btn:Button Version_btn:Button
item_commet_tag comment_ll:LinearLayout comment_tv:TextView
item_tags tag_tv:TextView
rate_service_star_item rate_service_star:CheckBox
tracking_search_history_filter_item history_number_tv:TextView
log_date_picker_dialog datePicker:DatePicker
"""
    }
}
