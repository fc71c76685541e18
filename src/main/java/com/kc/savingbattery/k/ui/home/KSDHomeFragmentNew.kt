/*
 * Runs the home screen of a battery app. It listens to a battery view model for plug and level
 * events, redraws the level text, battery icon and estimated time, and opens feature screens from
 * tappable tiles. The level is kept in percent and the plug state in isConnected. A change event
 * must set percent before a connect event can show a time, because refreshTime exits while percent
 * is still -1. On data load it asks the main view model for version info, and startObserve shows
 * an update dialog when a newer version is reported. A separate path asks for the write-settings
 * permission and resumes a stored callback in onActivityResult.
 */
package com.kc.savingbattery.k.ui.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.kc.savingbattery.k.config.AppConfig
import com.kc.savingbattery.k.R
import com.kc.savingbattery.k.app.KSDMyApplication
import com.kc.savingbattery.k.dialog.KSDNewVersionDialog
import com.kc.savingbattery.k.dialog.KSDSettingPermissionDialog
import com.kc.savingbattery.k.model.KSDBatteryChangeEvent
import com.kc.savingbattery.k.model.KSDUpdateInfoBean
import com.kc.savingbattery.k.model.KSDUpdateRequest
import com.kc.savingbattery.k.ui.base.BaseKSDVMFragment
import com.kc.savingbattery.k.ui.mine.KSDMeActivity
import com.kc.savingbattery.k.ui.mortgage.KSDMortgageActivity
import com.kc.savingbattery.k.ui.phonecool.KSDPhoneCoolingActivity
import com.kc.savingbattery.k.ui.phonecool.KSDPowerOptimizationActivity
import com.kc.savingbattery.k.util.ChannelUtil
import com.kc.savingbattery.k.util.PreferenceUtil
import com.kc.savingbattery.k.util.StringUtil
import com.kc.savingbattery.k.util.AppVersionUtil
import com.kc.savingbattery.k.util.ToastUtil
import com.kc.savingbattery.k.util.VersionChecker
import com.kc.savingbattery.k.util.LayoutAdjuster
import com.kc.savingbattery.k.util.ClickBinder
import com.kc.savingbattery.k.vm.KSDBatteryViewModel
import com.kc.savingbattery.k.vm.KSDMainViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.abs
import kotlin.math.roundToInt

class KSDHomeFragmentNew : BaseKSDVMFragment<KSDMainViewModel>() {
    var builder: NotificationCompat.Builder? = null

    /**
     * getDefaultAdapter returns null on devices without Bluetooth, so this field may be null.
     */
    var bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    var clearSize = 1.00//清理垃圾大小
    var wxSize = 46.00
    var deepSize = 1.00

    val ss = arrayOf(Manifest.permission.WRITE_SETTINGS)

    private var versionDialog: KSDNewVersionDialog? = null

    override fun setLayoutResId(): Int {
        return R.layout.sj_fragment_home_new
    }

    override fun initView() {
        LayoutAdjuster.instance.adjust(requireContext(), requireView().findViewById(R.id.rl_home_top))
        // ViewModelProviders.of(this) scopes the battery view model to this fragment, so both
        // observers below read the same instance.
        val batteryViewModel = ViewModelProviders.of(this).get(KSDBatteryViewModel::class.java)
        batteryViewModel.connectEvent.observe(this@KSDHomeFragmentNew) {
            // isConnected starts false, so a first event that reports a plugged-in state counts as
            // a change and opens the charging screen at once.
            if (isConnected != it.isConnected) {  //连接状态发生改变
                isConnected = it.isConnected
                if (it.isConnected) startActivity(Intent(requireActivity(), KSDChargingPowerActivity::class.java))
            }
            // The time text is refreshed only on connect events, never on level changes, and it is
            // refreshed even when the plug state did not change.
            refreshTime(it.isConnected)
        }
        batteryViewModel.changeEvent.observe(this@KSDHomeFragmentNew) {
            // percent starts at -1, so the first change event always differs and draws the UI.
            if (percent != it.percent) {  //电量发生改变
                percent = it.percent
                refreshUI(it)
            }
        }
        ClickBinder.instance.bind(requireView().findViewById(R.id.iv_setting), object : ClickBinder.OnEventClickListener {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), KSDMeActivity::class.java))
            }
        })

        ClickBinder.instance.bind(requireView().findViewById(R.id.iv_home_dcyj), object : ClickBinder.OnEventClickListener {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), KSDBatteryLifeWarnActivity::class.java))
            }
        })

        ClickBinder.instance.bind(requireView().findViewById(R.id.iv_home_wdgj), object : ClickBinder.OnEventClickListener {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), KSDPhoneCoolingActivity::class.java))
            }
        })

        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_dcycjc), object : ClickBinder.OnEventClickListener {
            override fun onEventClick() {
                // This screen is started for a result with request code 888, but onActivityResult
                // acts only on 999, so its result triggers nothing here.
                startActivityForResult(Intent(requireActivity(), KSDPowerOptimizationActivity::class.java), 888)
            }
        })


        ClickBinder.instance.bind(requireView().findViewById(R.id.iv_home_cdjl), object : ClickBinder.OnEventClickListener {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), KSDChargingHistoryActivity::class.java))
            }
        })

        ClickBinder.instance.bind(requireView().findViewById(R.id.iv_home_sjxx), object : ClickBinder.OnEventClickListener {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), KSDPhoneDetailActivity::class.java))
            }
        })

        ClickBinder.instance.bind(requireView().findViewById(R.id.iv_home_mortgage), object : ClickBinder.OnEventClickListener {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), KSDMortgageActivity::class.java))
            }
        })
    }

    private var isConnected = false
    private fun checkAndRequestPermission(mthen: (() -> Unit)? = null) {
        // The callback is stored so that onActivityResult can run it once the user comes back from
        // the system settings screen.
        this.mthen = mthen
        if (Settings.System.canWrite(KSDMyApplication.instance)) {
            mthen?.invoke()
        } else {
            // Once the user has refused, the flag persists, so the dialog is never shown again.
            // From then on, only a toast points the user to the system settings.
            if (PreferenceUtil.getBoolean("isRefuse")){
                ToastUtil.show("请到设置-应用-权限管理中开启修改系统设置权限")
                return
            }
            val dialog = KSDSettingPermissionDialog(requireContext())
            dialog.setOnClickListen(object : KSDSettingPermissionDialog.OnClickListen {
                override fun onClickRefuse() {
                    PreferenceUtil.put("isRefuse",true)
                }

                override fun onClickAgree() {
                    PreferenceUtil.put("isFirst1",true)
                    //没有修改系统设置权限，去申请权限
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${requireContext().packageName}"))
                    // Request code 999 is the only code that onActivityResult handles.
                    startActivityForResult(intent, 999)
                }
            })
            dialog.show()
        }
    }

    private var mthen: (() -> Unit)? = null
    //系统权限

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not consulted; the permission is read again with canWrite instead.
        if (requestCode == 999) {
            if (Settings.System.canWrite(KSDMyApplication.instance)) {
                //申请修改系统设置权限成功
                mthen?.invoke()
            } else {
                //申请修改系统设置权限失败
                ToastUtil.show("此功能需要开启权限才可使用")
            }
        }
    }

    /**
     * -1 means no level has been received yet; valid levels are 0 to 100.
     */
    private var percent = -1
    private fun refreshUI(it: KSDBatteryChangeEvent) {
        if (!StringUtil.isEmpty(it.batteryTem)) {
            AppConfig.getInstance().setBatteryTem(it.batteryTem!!.toDouble())
        }
        requireView().findViewById<TextView>(R.id.tv_electricity_top).text = "${it.percent}"

        // percent was set to it.percent just before this call. For example, 20 selects
        // ic_battery_one and 96 selects ic_battery_four. A negative value matches no branch and
        // leaves the icon unchanged.
        if (percent in 0..4) {
            requireView().findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ic_battery)
        } else if (percent in 5..20) {
            requireView().findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ic_battery_one)
        } else if (percent in 21..50) {
            requireView().findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ic_battery_two)
        } else if (percent in 51..95) {
            requireView().findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ic_battery_three)
        } else if (percent > 95) {
            requireView().findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ic_battery_four)
        }
    }

    private fun refreshTime(plugConnect: Boolean) {
        //刷新预计时间
        if (percent == -1) return
        val mBatteryManager = requireContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The !! throws if the system returned no BatteryManager.
            val property = mBatteryManager!!.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            val chargeTime = abs(property / 1000)
            //比较结果未使用
            chargeTime.compareTo(1000)
            // On devices below Lollipop, none of the time views are written.
            if (plugConnect) {
                if (percent == 100) {
                    requireView().findViewById<TextView>(R.id.tv_time).text = "已充满"
                    requireView().findViewById<TextView>(R.id.tv_time1).text = "已充满"
                } else {
                    // Charging is estimated at 10 minutes per missing percent. At 75%, 10 × 25 /
                    // 60 = 4.1667 hours, which getTime shows as 4小时10分钟.
                    requireView().findViewById<TextView>(R.id.tv_time).text = "预计需要${getTime(10f * (100 - percent) / 60)}充满"
                    requireView().findViewById<TextView>(R.id.tv_time1).text = getTime(10f * (100 - percent) / 60)
                }
            } else {
                if (percent == 100) {
                    requireView().findViewById<TextView>(R.id.tv_time).text = "已充满"
                    requireView().findViewById<TextView>(R.id.tv_time1).text = "已充满"
                } else {
                    // Discharging is estimated at 10 minutes per remaining percent. At 30%, 10 ×
                    // 30 / 60 = 5.0 hours, which is shown as 5小时0分钟.
                    requireView().findViewById<TextView>(R.id.tv_time).text = "预计可用" + getTime(10f * percent / 60)
                    requireView().findViewById<TextView>(R.id.tv_time1).text =  getTime(10f * percent / 60)
                }
            }
        }
    }

    /**
     * Rounds the minutes, as the float for 4.1667 is a little under it: h = 4 and
     * m = (0.1667 * 60).roundToInt() = 10. abs keeps a negative input from printing minus signs.
     */
    private fun getTime(hour: Float): String {
        // toInt truncates toward zero. Because callers pass 10 × n / 60, the fraction is a
        // multiple of 1/6 hour, so the minutes come out in steps of ten.
        val h: Int = hour.toInt()
        val m = ((hour - h) * 60).roundToInt()
        return "${abs(h)}小时${abs(m)}分钟"
    }

    override fun initData() {
        // The request names this app source, the install channel and the config key, and the
        // server answers with the version info observed in startObserve.
        val updateRequest = KSDUpdateRequest().apply {
            this.appSource = "ksd"
            this.channelName = ChannelUtil.getChannel(requireActivity())
            this.configKey = "version_message_info"
        }
        mViewModel.requestVersionInfo(updateRequest)

    }

    override fun startObserve() {
        mViewModel.versionInfo.observe(this, Observer {
            // Gson returns null when configValue is null or empty, and the check below catches
            // that case.
            val updateInfoBean = Gson().fromJson(it.configValue, KSDUpdateInfoBean::class.java)
            if (it.status == 1 && updateInfoBean != null) {
                // The dialog appears only when status is 1, a versionId is present and
                // VersionChecker rates it newer than the installed version name.
                if (updateInfoBean.versionId != null && VersionChecker.isNewer(AppVersionUtil.getVersionName(), updateInfoBean.versionId!!)) {
                    versionDialog = KSDNewVersionDialog(requireActivity(), updateInfoBean.versionId, updateInfoBean.versionBody, updateInfoBean.downloadUrl, updateInfoBean.mustUpdate)
                    versionDialog!!.show()
                }
            }
        })
    }

    /**
     * Resolves KSDMainViewModel through Koin's getViewModel.
     */
    override fun initVM(): KSDMainViewModel = getViewModel()

}
