/*
 * Maps this module's layout resource ids to its generated data-binding classes, so that an
 * inflated root view can be wrapped in the right binding object. A static SparseIntArray turns
 * each R.layout id into a dense local id from 1 to 88. getDataBinder switches on that local id,
 * checks the root view's tag against the exact "layout/…_0" or "layout-land/…_0" string for that
 * layout, and constructs the matching binding from the component and the view. getLayoutId works
 * the other way: it parses a tag back to an R.layout id and accepts it only if the table holds
 * that id. collectDependencies lists the data-binding library's base-adapters mapper, while the
 * multi-view overload and convertBrIdToString return null.
 */
package com.pellavan.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.AmmoFragmentBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.CategoryBinding;
import app.databinding.ConsentItemBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.CourseEditorBindingImpl;
import app.databinding.DetailItemBinding2;
import app.databinding.DetailItemBindingImpl;
import app.databinding.DirectionTextBinding;
import app.databinding.DisciplineDetailBindingImpl;
import app.databinding.DisciplineItemBinding;
import app.databinding.DisciplineSpinnerBinding;
import app.databinding.DisciplineStationBinding;
import app.databinding.EditTextItemBinding;
import app.databinding.EmailFormBindingImpl;
import app.databinding.EventListBinding;
import app.databinding.FabListBindingImpl;
import app.databinding.FeedScreenBindingImpl;
import app.databinding.FeedScreenRetryBindingImpl;
import app.databinding.FooterBinding;
import app.databinding.FooterBindingImpl;
import app.databinding.FragmentNewPersonBinding;
import app.databinding.FragmentOnboardingPageTwoBinding;
import app.databinding.FragmentSpPageMasterBinding;
import app.databinding.HeaderBinding2;
import app.databinding.HeaderBindingImpl;
import app.databinding.HeaderListBindingImpl;
import app.databinding.ImageCardBinding;
import app.databinding.InfoItemBinding;
import app.databinding.ItemActionBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemSummaryBindingImpl;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileMenuBindingImpl;
import app.databinding.ListFabBinding2;
import app.databinding.ListFragmentBinding;
import app.databinding.LabelBindingImpl;
import app.databinding.LoginFormBinding2;
import app.databinding.LoginFormBindingImpl;
import app.databinding.NoteEditBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PairActionBinding;
import app.databinding.PersonBindingImpl;
import app.databinding.PersonCheckBindingImpl;
import app.databinding.PersonItemBinding;
import app.databinding.PersonItemBindingImpl;
import app.databinding.ProgressListBinding;
import app.databinding.RatingBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerFragmentBinding;
import app.databinding.RecyclerFragmentBinding2;
import app.databinding.RecyclerItemBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.RoundInfoBinding;
import app.databinding.ScoreBoardBinding;
import app.databinding.ScoreFragmentBinding;
import app.databinding.ScoreInputBindingImpl;
import app.databinding.ScoreTitlesBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.SessionCardBindingImpl;
import app.databinding.SessionItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShootingOptionsBinding;
import app.databinding.ShotButtonsBinding;
import app.databinding.ShotCardBinding;
import app.databinding.SheetListBinding;
import app.databinding.SheetTextBinding;
import app.databinding.SignUpBindingImpl;
import app.databinding.SpinnerBindingImpl;
import app.databinding.StationBindingImpl;
import app.databinding.StationItemBinding;
import app.databinding.StationItemBinding3;
import app.databinding.StationItemBinding4;
import app.databinding.SwitchBindingImpl;
import app.databinding.TabRecyclerBindingImpl;
import app.databinding.TabViewPagerBindingImpl;
import app.databinding.TabsBinding;
import app.databinding.TabsBinding2;
import app.databinding.TextFieldsBinding;
import app.databinding.ThreeRowBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.TitleBindingImpl2;
import app.databinding.TitleTextBindingImpl;
import app.databinding.ToggleCardBindingImpl;
import app.databinding.UpgradeViewBinding;
import app.databinding.BaseShotButtonsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the static table this class holds no state, so any instance gives the same answers.
 * Both getDataBinder overloads and getLayoutId key off layoutIds, and nothing in this class writes
 * to the table after the static initializer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the local ids used by the switch in getDataBinder.
     * Values start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means "not a
     * layout of this module" in getDataBinder and in getLayoutId.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 88 equals the number of put calls below, so the array is sized
        // once. A larger count would only cost a regrowth, because SparseIntArray expands as
        // needed.
        layoutIds = new SparseIntArray(88);
        // Entries follow the alphabetical order of the layout names: fragment_ layouts take 1 to
        // 43, list_item_ layouts take 44 to 86 and view_ layouts take 87 and 88. Each value must
        // equal the case label that handles its layout in getDataBinder; otherwise a view would be
        // built with another layout's binding class or rejected.
        layoutIds.put(R.layout.fragment_account, 1);
        layoutIds.put(R.layout.fragment_account_user, 2);
        layoutIds.put(R.layout.fragment_auth_dialog, 3);
        layoutIds.put(R.layout.fragment_choose_event, 4);
        layoutIds.put(R.layout.fragment_edit_profile, 5);
        layoutIds.put(R.layout.fragment_edit_station, 6);
        layoutIds.put(R.layout.fragment_email_sent, 7);
        layoutIds.put(R.layout.fragment_enter_code, 8);
        layoutIds.put(R.layout.fragment_event, 9);
        layoutIds.put(R.layout.fragment_events, 10);
        layoutIds.put(R.layout.fragment_export, 11);
        layoutIds.put(R.layout.fragment_filter, 12);
        layoutIds.put(R.layout.fragment_merge_people, 13);
        layoutIds.put(R.layout.fragment_new_event, 14);
        layoutIds.put(R.layout.fragment_new_person, 15);
        layoutIds.put(R.layout.fragment_new_round_course, 16);
        layoutIds.put(R.layout.fragment_new_round_edit_course, 17);
        layoutIds.put(R.layout.fragment_new_round_people, 18);
        layoutIds.put(R.layout.fragment_new_round_score, 19);
        layoutIds.put(R.layout.fragment_new_round_score_ammo, 20);
        layoutIds.put(R.layout.fragment_new_round_score_gun, 21);
        layoutIds.put(R.layout.fragment_new_round_summary, 22);
        layoutIds.put(R.layout.fragment_new_sheet, 23);
        layoutIds.put(R.layout.fragment_onboarding, 24);
        layoutIds.put(R.layout.fragment_onboarding_page_four, 25);
        layoutIds.put(R.layout.fragment_onboarding_page_one, 26);
        layoutIds.put(R.layout.fragment_onboarding_page_three, 27);
        layoutIds.put(R.layout.fragment_onboarding_page_two, 28);
        layoutIds.put(R.layout.fragment_people, 29);
        layoutIds.put(R.layout.fragment_person, 30);
        layoutIds.put(R.layout.fragment_reset_password, 31);
        // fragment_scoring_sk_tr (32), fragment_scoring_sp (33) and view_score_buttons (88) are
        // the only layouts whose cases accept a landscape tag. Each still has one local id here,
        // and getDataBinder tells the two variants apart by the view's tag alone.
        layoutIds.put(R.layout.fragment_scoring_sk_tr, 32);
        layoutIds.put(R.layout.fragment_scoring_sp, 33);
        layoutIds.put(R.layout.fragment_share_code, 34);
        layoutIds.put(R.layout.fragment_sheet, 35);
        layoutIds.put(R.layout.fragment_shots, 36);
        layoutIds.put(R.layout.fragment_sign_in, 37);
        layoutIds.put(R.layout.fragment_sign_up, 38);
        layoutIds.put(R.layout.fragment_sk_tr_round, 39);
        layoutIds.put(R.layout.fragment_sp_page_master, 40);
        layoutIds.put(R.layout.fragment_sp_page_score, 41);
        layoutIds.put(R.layout.fragment_sp_round_pager, 42);
        layoutIds.put(R.layout.fragment_upgrade, 43);
        // The list_item_ block continues the count from the last fragment entry (43), so no two
        // layouts share a local id.
        layoutIds.put(R.layout.list_item_auth_dialog_action, 44);
        layoutIds.put(R.layout.list_item_event_header, 45);
        layoutIds.put(R.layout.list_item_event_sheet_header, 46);
        layoutIds.put(R.layout.list_item_event_sheet_row, 47);
        layoutIds.put(R.layout.list_item_event_totals_header, 48);
        layoutIds.put(R.layout.list_item_event_totals_row, 49);
        layoutIds.put(R.layout.list_item_events_event, 50);
        layoutIds.put(R.layout.list_item_export_person, 51);
        layoutIds.put(R.layout.list_item_export_switch, 52);
        layoutIds.put(R.layout.list_item_fab_spacer, 53);
        layoutIds.put(R.layout.list_item_grouped_footer, 54);
        layoutIds.put(R.layout.list_item_grouped_header, 55);
        layoutIds.put(R.layout.list_item_merge_people_person, 56);
        layoutIds.put(R.layout.list_item_new_round_edit_course_station, 57);
        layoutIds.put(R.layout.list_item_new_round_people_person, 58);
        layoutIds.put(R.layout.list_item_new_round_score_ammo, 59);
        layoutIds.put(R.layout.list_item_new_round_score_gun, 60);
        layoutIds.put(R.layout.list_item_new_round_summary_course, 61);
        layoutIds.put(R.layout.list_item_new_round_summary_discipline_category, 62);
        layoutIds.put(R.layout.list_item_new_round_summary_discipline_variant, 63);
        layoutIds.put(R.layout.list_item_new_round_summary_person, 64);
        layoutIds.put(R.layout.list_item_people_person, 65);
        layoutIds.put(R.layout.list_item_reviews_review, 66);
        layoutIds.put(R.layout.list_item_round_master_person, 67);
        layoutIds.put(R.layout.list_item_round_master_station, 68);
        layoutIds.put(R.layout.list_item_round_score_header, 69);
        layoutIds.put(R.layout.list_item_round_shot_cell, 70);
        layoutIds.put(R.layout.list_item_share_code, 71);
        layoutIds.put(R.layout.list_item_share_code_action, 72);
        layoutIds.put(R.layout.list_item_sheet_header, 73);
        layoutIds.put(R.layout.list_item_sheet_round_header, 74);
        layoutIds.put(R.layout.list_item_sheet_round_row, 75);
        layoutIds.put(R.layout.list_item_sheet_totals_header, 76);
        layoutIds.put(R.layout.list_item_sheet_totals_row, 77);
        layoutIds.put(R.layout.list_item_sp_edit_station_header, 78);
        layoutIds.put(R.layout.list_item_sp_edit_station_shots, 79);
        layoutIds.put(R.layout.list_item_stats_graph, 80);
        layoutIds.put(R.layout.list_item_stats_shots, 81);
        layoutIds.put(R.layout.list_item_stats_skeet_stations, 82);
        layoutIds.put(R.layout.list_item_stats_station_header, 83);
        layoutIds.put(R.layout.list_item_stats_target_directions, 84);
        layoutIds.put(R.layout.list_item_stats_totals, 85);
        layoutIds.put(R.layout.list_item_stats_trap_stations, 86);
        // The view_ layouts close the table. Local ids are contiguous from 1 to 88, so each value
        // reaches exactly one case of the switch.
        layoutIds.put(R.layout.view_dialog_edit_text, 87);
        layoutIds.put(R.layout.view_score_buttons, 88);
    }

    /**
     * Binds one inflated root view. For example, R.layout.fragment_filter gives local id 12; the
     * view's tag must be exactly "layout/fragment_filter_0", and a ShootingOptionsBinding is then
     * built from the component and the view. An id missing from the table returns null without
     * reading the view. A mapped id with a null tag throws RuntimeException, and a mapped id with
     * any other tag throws IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for every id not put in the static block, such as a layout
        // declared outside this module's R.layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a mapped id goes on to read the tag, so an untagged root from a foreign layout gets
        // null instead of an exception.
        if(localizedLayoutId > 0) {
            // The tag is compared with String.equals, so a tag that is not a String never matches
            // and ends in its case's IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                // Without a tag a mapped layout cannot be matched to any of its variants, so this
                // check runs before the switch.
                throw new RuntimeException("view must have a tag");
            }
            // Every case ends by either returning a binding or throwing, so no case falls through
            // to the next. A local id without a case would skip the switch and reach the null
            // return, but the table holds no such value.
            switch(localizedLayoutId) {
                // fragment_account accepts only its default tag. A tag such as
                // "layout-land/fragment_account_0" is rejected here, even though getLayoutId would
                // map that same tag to R.layout.fragment_account.
                case  1 : {
                    if("layout/fragment_account_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    // The message names the layout and echoes the tag. For example, passing a view
                    // tagged "layout/fragment_events_0" with this id gives "The tag for
                    // fragment_account is invalid. Received: layout/fragment_events_0".
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                case  2 : {
                    if("layout/fragment_account_user_0".equals(tag)) {
                        return new ProfileMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_user is invalid. Received: " + tag);
                }
                case  3 : {
                    if("layout/fragment_auth_dialog_0".equals(tag)) {
                        return new RecyclerFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth_dialog is invalid. Received: " + tag);
                }
                case  4 : {
                    if("layout/fragment_choose_event_0".equals(tag)) {
                        return new RecyclerViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_event is invalid. Received: " + tag);
                }
                case  5 : {
                    if("layout/fragment_edit_profile_0".equals(tag)) {
                        return new TextFieldsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
                }
                case  6 : {
                    if("layout/fragment_edit_station_0".equals(tag)) {
                        return new PairActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_station is invalid. Received: " + tag);
                }
                case  7 : {
                    if("layout/fragment_email_sent_0".equals(tag)) {
                        return new ActionButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_email_sent is invalid. Received: " + tag);
                }
                case  8 : {
                    if("layout/fragment_enter_code_0".equals(tag)) {
                        return new SearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_code is invalid. Received: " + tag);
                }
                case  9 : {
                    if("layout/fragment_event_0".equals(tag)) {
                        return new EventListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
                }
                // A mismatched tag here usually means the caller paired a view with the wrong
                // layout id. The tag is not looked up again to find the right case; the call
                // simply throws.
                case  10 : {
                    if("layout/fragment_events_0".equals(tag)) {
                        return new ListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
                }
                case  11 : {
                    if("layout/fragment_export_0".equals(tag)) {
                        return new ListFabBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_export is invalid. Received: " + tag);
                }
                case  12 : {
                    if("layout/fragment_filter_0".equals(tag)) {
                        return new ShootingOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
                }
                case  13 : {
                    if("layout/fragment_merge_people_0".equals(tag)) {
                        return new ProgressListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_merge_people is invalid. Received: " + tag);
                }
                case  14 : {
                    if("layout/fragment_new_event_0".equals(tag)) {
                        return new LoginFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_event is invalid. Received: " + tag);
                }
                // Like every single-variant case, this accepts only the "layout/" folder prefix.
                case  15 : {
                    if("layout/fragment_new_person_0".equals(tag)) {
                        return new FragmentNewPersonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_person is invalid. Received: " + tag);
                }
                case  16 : {
                    if("layout/fragment_new_round_course_0".equals(tag)) {
                        return new FeedScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_round_course is invalid. Received: " + tag);
                }
                case  17 : {
                    if("layout/fragment_new_round_edit_course_0".equals(tag)) {
                        return new CourseEditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_round_edit_course is invalid. Received: " + tag);
                }
                case  18 : {
                    if("layout/fragment_new_round_people_0".equals(tag)) {
                        return new FabListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_round_people is invalid. Received: " + tag);
                }
                case  19 : {
                    if("layout/fragment_new_round_score_0".equals(tag)) {
                        return new ScoreInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_round_score is invalid. Received: " + tag);
                }
                case  20 : {
                    if("layout/fragment_new_round_score_ammo_0".equals(tag)) {
                        return new AmmoFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_round_score_ammo is invalid. Received: " + tag);
                }
                case  21 : {
                    if("layout/fragment_new_round_score_gun_0".equals(tag)) {
                        return new SearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_round_score_gun is invalid. Received: " + tag);
                }
                case  22 : {
                    if("layout/fragment_new_round_summary_0".equals(tag)) {
                        return new RecyclerLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_round_summary is invalid. Received: " + tag);
                }
                case  23 : {
                    if("layout/fragment_new_sheet_0".equals(tag)) {
                        return new NoteEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_sheet is invalid. Received: " + tag);
                }
                case  24 : {
                    if("layout/fragment_onboarding_0".equals(tag)) {
                        return new OnboardingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
                }
                case  25 : {
                    if("layout/fragment_onboarding_page_four_0".equals(tag)) {
                        return new FooterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_page_four is invalid. Received: " + tag);
                }
                case  26 : {
                    if("layout/fragment_onboarding_page_one_0".equals(tag)) {
                        return new HeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_page_one is invalid. Received: " + tag);
                }
                case  27 : {
                    if("layout/fragment_onboarding_page_three_0".equals(tag)) {
                        return new FooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_page_three is invalid. Received: " + tag);
                }
                case  28 : {
                    if("layout/fragment_onboarding_page_two_0".equals(tag)) {
                        return new FragmentOnboardingPageTwoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_page_two is invalid. Received: " + tag);
                }
                case  29 : {
                    if("layout/fragment_people_0".equals(tag)) {
                        return new FeedScreenRetryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
                }
                case  30 : {
                    if("layout/fragment_person_0".equals(tag)) {
                        return new TabRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
                }
                case  31 : {
                    if("layout/fragment_reset_password_0".equals(tag)) {
                        return new EmailFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                }
                // The landscape and default variants map to different binding classes. The tag
                // "layout-land/fragment_scoring_sk_tr_0" builds ScoreFragmentBinding and
                // "layout/fragment_scoring_sk_tr_0" builds ScoreBoardBinding, so code that handles
                // both can rely only on their common ViewDataBinding return type.
                case  32 : {
                    // The two equals checks test distinct strings, so their order does not change
                    // which binding comes back.
                    if("layout-land/fragment_scoring_sk_tr_0".equals(tag)) {
                        return new ScoreFragmentBinding(bindingComponent, view);
                    }
                    if("layout/fragment_scoring_sk_tr_0".equals(tag)) {
                        return new ScoreBoardBinding(bindingComponent, view);
                    }
                    // Reached for any tag other than the two variants, including one with another
                    // qualifier such as "layout-sw600dp/fragment_scoring_sk_tr_0".
                    throw new IllegalArgumentException("The tag for fragment_scoring_sk_tr is invalid. Received: " + tag);
                }
                // As in case 32, the folder in the tag decides the type.
                // "layout-land/fragment_scoring_sp_0" yields TabsBinding2 and
                // "layout/fragment_scoring_sp_0" yields TabsBinding.
                case  33 : {
                    if("layout-land/fragment_scoring_sp_0".equals(tag)) {
                        return new TabsBinding2(bindingComponent, view);
                    }
                    if("layout/fragment_scoring_sp_0".equals(tag)) {
                        return new TabsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scoring_sp is invalid. Received: " + tag);
                }
                case  34 : {
                    if("layout/fragment_share_code_0".equals(tag)) {
                        return new RecyclerFragmentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_code is invalid. Received: " + tag);
                }
                case  35 : {
                    if("layout/fragment_sheet_0".equals(tag)) {
                        return new SheetListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sheet is invalid. Received: " + tag);
                }
                case  36 : {
                    if("layout/fragment_shots_0".equals(tag)) {
                        return new RecyclerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shots is invalid. Received: " + tag);
                }
                case  37 : {
                    if("layout/fragment_sign_in_0".equals(tag)) {
                        return new LoginFormBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                }
                case  38 : {
                    if("layout/fragment_sign_up_0".equals(tag)) {
                        return new SignUpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case  39 : {
                    if("layout/fragment_sk_tr_round_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sk_tr_round is invalid. Received: " + tag);
                }
                case  40 : {
                    if("layout/fragment_sp_page_master_0".equals(tag)) {
                        return new FragmentSpPageMasterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_page_master is invalid. Received: " + tag);
                }
                case  41 : {
                    if("layout/fragment_sp_page_score_0".equals(tag)) {
                        return new HeaderListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_page_score is invalid. Received: " + tag);
                }
                case  42 : {
                    if("layout/fragment_sp_round_pager_0".equals(tag)) {
                        return new TabViewPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_round_pager is invalid. Received: " + tag);
                }
                case  43 : {
                    if("layout/fragment_upgrade_0".equals(tag)) {
                        return new UpgradeViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upgrade is invalid. Received: " + tag);
                }
                // Local ids 44 to 86 are the list_item_ layouts. Each has a single default
                // variant, so its tag must begin with "layout/".
                case  44 : {
                    if("layout/list_item_auth_dialog_action_0".equals(tag)) {
                        return new ActionButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_auth_dialog_action is invalid. Received: " + tag);
                }
                case  45 : {
                    if("layout/list_item_event_header_0".equals(tag)) {
                        return new DetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_event_header is invalid. Received: " + tag);
                }
                case  46 : {
                    if("layout/list_item_event_sheet_header_0".equals(tag)) {
                        return new SessionCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_event_sheet_header is invalid. Received: " + tag);
                }
                case  47 : {
                    if("layout/list_item_event_sheet_row_0".equals(tag)) {
                        return new CardItemBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_event_sheet_row is invalid. Received: " + tag);
                }
                case  48 : {
                    if("layout/list_item_event_totals_header_0".equals(tag)) {
                        return new SheetTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_event_totals_header is invalid. Received: " + tag);
                }
                case  49 : {
                    if("layout/list_item_event_totals_row_0".equals(tag)) {
                        return new InfoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_event_totals_row is invalid. Received: " + tag);
                }
                case  50 : {
                    if("layout/list_item_events_event_0".equals(tag)) {
                        return new SessionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_events_event is invalid. Received: " + tag);
                }
                case  51 : {
                    if("layout/list_item_export_person_0".equals(tag)) {
                        return new ConsentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_export_person is invalid. Received: " + tag);
                }
                case  52 : {
                    if("layout/list_item_export_switch_0".equals(tag)) {
                        return new SwitchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_export_switch is invalid. Received: " + tag);
                }
                case  53 : {
                    if("layout/list_item_fab_spacer_0".equals(tag)) {
                        return new ContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_fab_spacer is invalid. Received: " + tag);
                }
                case  54 : {
                    if("layout/list_item_grouped_footer_0".equals(tag)) {
                        return new TitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_grouped_footer is invalid. Received: " + tag);
                }
                case  55 : {
                    if("layout/list_item_grouped_header_0".equals(tag)) {
                        return new TitleBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_grouped_header is invalid. Received: " + tag);
                }
                case  56 : {
                    if("layout/list_item_merge_people_person_0".equals(tag)) {
                        return new PersonItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_merge_people_person is invalid. Received: " + tag);
                }
                case  57 : {
                    if("layout/list_item_new_round_edit_course_station_0".equals(tag)) {
                        return new StationItemBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_edit_course_station is invalid. Received: " + tag);
                }
                case  58 : {
                    if("layout/list_item_new_round_people_person_0".equals(tag)) {
                        return new PersonCheckBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_people_person is invalid. Received: " + tag);
                }
                case  59 : {
                    if("layout/list_item_new_round_score_ammo_0".equals(tag)) {
                        return new ToggleCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_score_ammo is invalid. Received: " + tag);
                }
                case  60 : {
                    if("layout/list_item_new_round_score_gun_0".equals(tag)) {
                        return new HeaderBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_score_gun is invalid. Received: " + tag);
                }
                case  61 : {
                    if("layout/list_item_new_round_summary_course_0".equals(tag)) {
                        return new ItemActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_summary_course is invalid. Received: " + tag);
                }
                case  62 : {
                    if("layout/list_item_new_round_summary_discipline_category_0".equals(tag)) {
                        return new CategoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_summary_discipline_category is invalid. Received: " + tag);
                }
                case  63 : {
                    if("layout/list_item_new_round_summary_discipline_variant_0".equals(tag)) {
                        return new DisciplineSpinnerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_summary_discipline_variant is invalid. Received: " + tag);
                }
                case  64 : {
                    if("layout/list_item_new_round_summary_person_0".equals(tag)) {
                        return new PersonItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_new_round_summary_person is invalid. Received: " + tag);
                }
                case  65 : {
                    if("layout/list_item_people_person_0".equals(tag)) {
                        return new PersonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_people_person is invalid. Received: " + tag);
                }
                case  66 : {
                    if("layout/list_item_reviews_review_0".equals(tag)) {
                        return new RatingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_reviews_review is invalid. Received: " + tag);
                }
                case  67 : {
                    if("layout/list_item_round_master_person_0".equals(tag)) {
                        return new StationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_round_master_person is invalid. Received: " + tag);
                }
                case  68 : {
                    if("layout/list_item_round_master_station_0".equals(tag)) {
                        return new StationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_round_master_station is invalid. Received: " + tag);
                }
                case  69 : {
                    if("layout/list_item_round_score_header_0".equals(tag)) {
                        return new ProfileHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_round_score_header is invalid. Received: " + tag);
                }
                // For example, a row inflated from list_item_round_shot_cell carries the tag
                // "layout/list_item_round_shot_cell_0"; with R.layout.list_item_round_shot_cell it
                // resolves to local id 70 and an ImageCardBinding.
                case  70 : {
                    if("layout/list_item_round_shot_cell_0".equals(tag)) {
                        return new ImageCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_round_shot_cell is invalid. Received: " + tag);
                }
                case  71 : {
                    if("layout/list_item_share_code_0".equals(tag)) {
                        return new LabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_share_code is invalid. Received: " + tag);
                }
                case  72 : {
                    if("layout/list_item_share_code_action_0".equals(tag)) {
                        return new CardItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_share_code_action is invalid. Received: " + tag);
                }
                case  73 : {
                    if("layout/list_item_sheet_header_0".equals(tag)) {
                        return new DetailItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sheet_header is invalid. Received: " + tag);
                }
                case  74 : {
                    if("layout/list_item_sheet_round_header_0".equals(tag)) {
                        return new RoundInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sheet_round_header is invalid. Received: " + tag);
                }
                case  75 : {
                    if("layout/list_item_sheet_round_row_0".equals(tag)) {
                        return new ItemCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sheet_round_row is invalid. Received: " + tag);
                }
                case  76 : {
                    if("layout/list_item_sheet_totals_header_0".equals(tag)) {
                        return new ScoreTitlesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sheet_totals_header is invalid. Received: " + tag);
                }
                case  77 : {
                    if("layout/list_item_sheet_totals_row_0".equals(tag)) {
                        return new ShotCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sheet_totals_row is invalid. Received: " + tag);
                }
                case  78 : {
                    if("layout/list_item_sp_edit_station_header_0".equals(tag)) {
                        return new SpinnerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sp_edit_station_header is invalid. Received: " + tag);
                }
                case  79 : {
                    if("layout/list_item_sp_edit_station_shots_0".equals(tag)) {
                        return new TitleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sp_edit_station_shots is invalid. Received: " + tag);
                }
                case  80 : {
                    if("layout/list_item_stats_graph_0".equals(tag)) {
                        return new DisciplineItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_stats_graph is invalid. Received: " + tag);
                }
                case  81 : {
                    if("layout/list_item_stats_shots_0".equals(tag)) {
                        return new ItemSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_stats_shots is invalid. Received: " + tag);
                }
                case  82 : {
                    if("layout/list_item_stats_skeet_stations_0".equals(tag)) {
                        return new DisciplineStationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_stats_skeet_stations is invalid. Received: " + tag);
                }
                case  83 : {
                    if("layout/list_item_stats_station_header_0".equals(tag)) {
                        return new DirectionTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_stats_station_header is invalid. Received: " + tag);
                }
                case  84 : {
                    if("layout/list_item_stats_target_directions_0".equals(tag)) {
                        return new ThreeRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_stats_target_directions is invalid. Received: " + tag);
                }
                case  85 : {
                    if("layout/list_item_stats_totals_0".equals(tag)) {
                        return new DisciplineDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_stats_totals is invalid. Received: " + tag);
                }
                case  86 : {
                    if("layout/list_item_stats_trap_stations_0".equals(tag)) {
                        return new StationItemBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_stats_trap_stations is invalid. Received: " + tag);
                }
                // Local ids 87 and 88 are the view_ layouts. view_dialog_edit_text has only its
                // default variant.
                case  87 : {
                    if("layout/view_dialog_edit_text_0".equals(tag)) {
                        return new EditTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dialog_edit_text is invalid. Received: " + tag);
                }
                // This case checks the default tag before the landscape one, the reverse of cases
                // 32 and 33. Because the strings are distinct, the order has no effect:
                // "layout/view_score_buttons_0" gives ShotButtonsBinding and
                // "layout-land/view_score_buttons_0" gives BaseShotButtonsBinding.
                case  88 : {
                    if("layout/view_score_buttons_0".equals(tag)) {
                        return new ShotButtonsBinding(bindingComponent, view);
                    }
                    if("layout-land/view_score_buttons_0".equals(tag)) {
                        return new BaseShotButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_score_buttons is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the table has no entry for layoutId, since every case either returns
        // or throws. Null tells the caller that this mapper cannot bind that layout.
        return null;
    }

    /**
     * Turns a root tag ("layout/<name>_0" or "layout-land/<name>_0") into the R.layout id of that
     * name. It returns 0 when the tag names no layout of this module.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects anything not shaped like a root tag. The prefix test lets through any folder
        // name starting with "layout", including qualified ones such as "layout-land". Because the
        // tag must end in "_0", the first '/' lies at least three characters from the end, so the
        // substring below never has its start past its end.
        if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return 0;
        }
        // Keeps the text between the first '/' and the trailing "_0". For example,
        // "layout-land/view_score_buttons_0" gives "view_score_buttons", the same name as the
        // default-folder tag.
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        try {
            // Reflection reads the static int field of R.layout with that name. A name with no
            // such field raises NoSuchFieldException, which the catch below turns into 0.
            int layoutId = R.layout.class.getField(name).getInt(null);
            // A field that exists but is not listed in the static block still gives 0. Any
            // non-zero result is therefore an id that has a case in getDataBinder, though that
            // case may still reject the tag's folder (see case 1).
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The binding classes of this module number their variables with plain ints and keep no BR
     * names, so there is no name to give.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Each call builds a new list holding a new base-adapters mapper; the capacity of 1 matches
     * its single element. Through this list, layouts known to that library mapper can be resolved
     * when this module's table has no entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Written with its full package name because its simple name is the same as this class's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Takes several root views for one layout id. A null or empty array returns null before
     * views[0] is read, which avoids an ArrayIndexOutOfBoundsException. For a mapped id the first
     * view's tag must be non-null or a RuntimeException is thrown. Every path that does not throw
     * returns null, whatever the id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null for mapped and unmapped ids alike once the tag check has passed, so no binding
        // object is ever built through this overload.
        return null;
    }
}
