package easy.launcher

class QrCreateWifiFragment : BaseBindingFragment<QrCreateWifiBinding>() {
    override val binding: QrCreateWifiBinding by viewBinding()

    // A network with a password is WPA, one without is open.
    override val title: String?
        get() {
            if (!binding.ssid.checkRequired("Network name")) return null
            val ssid = binding.ssid.text.escapeQrField()
            val password = binding.password.text
            return if (password.isEmpty()) "WIFI:T:nopass;S:$ssid;;" else "WIFI:T:WPA;S:$ssid;P:${password.escapeQrField()};;"
        }
}
