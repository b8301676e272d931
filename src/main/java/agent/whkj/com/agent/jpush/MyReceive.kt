/*
 * Handles JPush broadcasts. On every broadcast it first saves the device's registration ID under
 * "device_id" in the "config" preferences, and only then looks at the action. For a received
 * notification, it reads an order type from the extra JSON and uses it to pick a sound to play.
 * For an opened notification, it brings up MainActivity in one of two ways: if the app's process
 * is running it stacks two MainActivity intents, and if not it starts the package's launch intent.
 * Every action other than opened is logged.
 */
package agent.whkj.com.agent.jpush

import agent.whkj.com.agent.MainActivity
import agent.whkj.com.agent.R
import agent.whkj.com.agent.bean.Ordermap3
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class MyReceive : BroadcastReceiver() {

    private val TAG = "pushreceiver"
    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        preferences = context!!.getSharedPreferences("config", Context.MODE_PRIVATE)
        editor = preferences?.edit()

        val device_id = JPushInterface.getRegistrationID(context)
        Log.e("device_id", device_id)

        // This runs before any action check, so each broadcast rewrites the stored ID, whatever
        // its action.
        editor?.putString("device_id", device_id)?.commit()

        val bundle = intent?.extras
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED == intent?.action) {

            val extra = bundle?.getString(JPushInterface.EXTRA_EXTRA)

            // The notification's extra JSON is mapped to Ordermap3; only its OrderType is used
            // here. A notification without it, or with extras that are not JSON, plays nothing.
            var ordermap3 = try { Gson().fromJson(extra, Ordermap3::class.java) } catch (e: JsonSyntaxException) { null }

            // A missing OrderType becomes 0, which neither branch of mp3 handles; for example,
            // OrderType 2 plays R.raw.weman.
            var type = ordermap3?.OrderType ?: 0

            mp3(type, context)
        }

        if (JPushInterface.ACTION_NOTIFICATION_OPENED == intent?.action) {
            // The process is matched by the package name, so this is true only if a running
            // process has exactly that name.
            if (isProessRunning(context, "agent.whkj.com.agent")) {
                //如果服务已启动
                val act1 = Intent(context, MainActivity::class.java)
                act1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//如果 Task 栈不存在 Activity 则为它创建运行并置于栈顶，如果已经存在则将其切到前台。
                val act2 = Intent(context, MainActivity::class.java)
                act2.putExtra("detail", " 这是app进程存在，直接启动Activity的")
                // startActivities puts act2 on top of act1, so the MainActivity in front is the
                // one carrying the "detail" extra.
                context.startActivities(arrayOf(act1, act2))
            } else {
                //没有启动
                val launchIntent = context.packageManager.getLaunchIntentForPackage("agent.whkj.com.agent")!!
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED }
                val b = Bundle()
                b.putString("detail", " 这是app进程不存在，先启动应用再启动Activity的")
                // Here "detail" is nested in a Bundle under EXTRA_BUNDLE rather than put directly
                // on the intent as act2 does.
                launchIntent.putExtra("EXTRA_BUNDLE", b)
                context.startActivity(launchIntent)
            }
        } else {
            Log.d(TAG, "Unhandled intent - ${intent?.action}")
        }
    }

    //判断进程是否存在
    private fun isProessRunning(context: Context, proessName: String): Boolean {
        var isRunning = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val lists = activityManager
                .runningAppProcesses
        // The loop does not stop early; a single exact match anywhere in the list is enough to
        // return true.
        for (info in lists) {
            if (info.processName == proessName) {
                isRunning = true
            }
        }
        return isRunning
    }

    private fun mp3(type: Int, context: Context) {
        if (type == 1) {
            val mediaPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.order)
            // Each call creates a new player and frees it once playback ends, so sounds from close
            // notifications can overlap.
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } else if (type == 2) {
            val mediaPlayer = MediaPlayer.create(context, R.raw.weman)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        }
    }
}
