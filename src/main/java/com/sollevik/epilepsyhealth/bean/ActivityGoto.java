/*
 * Turns a numeric style code, passed as a string, into a screen launch from the given activity.
 * Most codes go through stylehome, which sends the title, id and original style string as extras
 * and plays the slide-in animation. The other codes read a link from the application's stored
 * properties and open it either as a view intent or in PrivacyAgreementActivity. appContext is
 * fetched once, when the class is first used, so MyApplication.getContext() must already return
 * the application by then.
 */
package com.sollevik.epilepsyhealth.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.application.MyApplication;
import com.sollevik.epilepsyhealth.ui.activity.AppointmentActivity;
import com.sollevik.epilepsyhealth.ui.activity.AptmtSchedulingActivity;
import com.sollevik.epilepsyhealth.ui.activity.ArticleListActivity;
import com.sollevik.epilepsyhealth.ui.activity.ArticleListScActivity;
import com.sollevik.epilepsyhealth.ui.activity.CityListActivity;
import com.sollevik.epilepsyhealth.ui.activity.ComplexListActivity;
import com.sollevik.epilepsyhealth.ui.activity.ComplexListScActivity;
import com.sollevik.epilepsyhealth.ui.activity.ConsultActivity;
import com.sollevik.epilepsyhealth.ui.activity.HospitalListScActivity;
import com.sollevik.epilepsyhealth.ui.activity.PersonalCenterActivity;
import com.sollevik.epilepsyhealth.ui.activity.PrivacyAgreementActivity;
import com.sollevik.epilepsyhealth.ui.activity.ProfessorListScActivity;
import com.sollevik.epilepsyhealth.ui.activity.SearchThingActivity;
import com.sollevik.epilepsyhealth.ui.activity.VideoListSubclassActivity;

/**
 * 智能跳转到不同的三级类目列表界面
 */
public class ActivityGoto {
    //定义Application对象
    public static MyApplication appContext = (MyApplication) MyApplication.getContext();
    /**
     * Results from the for-result cases come back to this activity's onActivityResult. style must
     * be decimal integer text: null or non-numeric text makes Integer.parseInt throw
     * NumberFormatException. Numbers outside 0 to 20 match no case, so nothing is launched.
     */
    public static void style(Activity activity,String style,String categorygtitle,String categorygid){
        // Styles 0, 2, 4 and 6 all open ArticleListActivity; the other codes below 10 each pick
        // a different list screen.
        switch (Integer.parseInt(style)){
            case 0:  stylehome(activity, ArticleListActivity.class,categorygtitle, categorygid,style);
                break;
            case 1:  stylehome(activity, ArticleListScActivity.class,categorygtitle, categorygid,style);
                break;
            case 2:  stylehome(activity, ArticleListActivity.class,categorygtitle, categorygid,style);
                break;
            case 3:  stylehome(activity, VideoListSubclassActivity.class,categorygtitle, categorygid,style);
                break;
            case 4:  stylehome(activity, ArticleListActivity.class,categorygtitle, categorygid,style);
                break;
            case 5:  stylehome(activity, ProfessorListScActivity.class,categorygtitle, categorygid,style);
                break;
            case 6:  stylehome(activity, ArticleListActivity.class,categorygtitle, categorygid,style);
                break;
            case 7:  stylehome(activity, HospitalListScActivity.class,categorygtitle, categorygid,style);
                break;
            case 8:  stylehome(activity, ComplexListActivity.class,categorygtitle, categorygid,style);
                break;
            case 9:  stylehome(activity, ComplexListScActivity.class,categorygtitle, categorygid,style);
                break;
            // Opens the stored "abouttelphone" property as a URI with ACTION_VIEW; nothing happens when
            // the property is absent.
            case 10:
                if (appContext.getProperty("abouttelphone")!=null){
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(appContext.getProperty("abouttelphone")));
                    activity.startActivity(intent);
                }
                break;
            // Unlike stylehome, this passes no extras and uses startActivityForResult with request
            // code 2, so the caller's onActivityResult must check for code 2 to handle the return.
            // The slide animation is applied here directly.
            case 11:
                Intent intent = new Intent(activity, CityListActivity.class);
                activity.startActivityForResult(intent, 2);
                activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case 12:  stylehome(activity, PersonalCenterActivity.class,categorygtitle, categorygid,style);
                break;
            case 13:  stylehome(activity, SearchThingActivity.class,categorygtitle, categorygid,style);
                break;
            case 14:  stylehome(activity, ConsultActivity.class,categorygtitle, categorygid,style);
                break;
            case 15:  stylehome(activity, AppointmentActivity.class,categorygtitle, categorygid,style);
                break;
            case 16:  stylehome(activity, AptmtSchedulingActivity.class,categorygtitle, categorygid,style);
                break;
            // Cases 17 to 20 differ only in which property they read and in the title extra; 17
            // sends no categorygtitle at all. All four use request code 33, so the caller cannot
            // tell them apart by request code alone. When the property is null, both the launch
            // and the animation are skipped.
            case 17:  if (appContext.getProperty("companyaddress")!=null){
                Intent intent1 = new Intent(activity,PrivacyAgreementActivity.class);
                intent1.putExtra("alink", appContext.getProperty("companyaddress"));
                activity.startActivityForResult(intent1,33);
                activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
                break;
            // Like style 17, with a title extra.
            case 18:  if (appContext.getProperty("agreement")!=null){
                Intent intent1 = new Intent(activity,PrivacyAgreementActivity.class);
                intent1.putExtra("categorygtitle", "用户协议");
                intent1.putExtra("alink", appContext.getProperty("agreement"));
                activity.startActivityForResult(intent1,33);
                activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
                break;
            case 19:  if (appContext.getProperty("policy")!=null){
                Intent intent1 = new Intent(activity,PrivacyAgreementActivity.class);
                intent1.putExtra("categorygtitle", "隐私政策");
                intent1.putExtra("alink", appContext.getProperty("policy"));
                activity.startActivityForResult(intent1,33);
                activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
                break;
            case 20:  if (appContext.getProperty("treatypolicy")!=null){
                Intent intent1 = new Intent(activity,PrivacyAgreementActivity.class);
                intent1.putExtra("categorygtitle", "用户协议与隐私政策须知");
                intent1.putExtra("alink", appContext.getProperty("treatypolicy"));
                activity.startActivityForResult(intent1,33);
                activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
                break;
        }
    }
    /**
     * Every screen opened here gets the same three string extras under fixed keys, and the
     * receiving activities must read them by these exact names. style is forwarded as the caller
     * gave it, not as the parsed number. For example, "07" selects case 7 but reaches the screen
     * as "07". Being public, this method can also launch any class directly, outside the code
     * table.
     */
    public static void stylehome(Activity activity, Class cls, String categorygtitle, String categorygid, String style){
        Intent intent = new Intent(activity,cls);
        intent.putExtra("categorygtitle", categorygtitle);
        intent.putExtra("categorygid", categorygid);
        intent.putExtra("categorygstyle", style);
        activity.startActivity(intent);
        // Must come right after startActivity so that this launch uses the left-slide animation
        // instead of the default transition.
        activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }
}
