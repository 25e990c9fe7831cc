package unnamed

import android.content.Context
import android.os.Bundle
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import com.obraren.weather.NetworkRetryDialogInitView1
import com.obraren.weather.NetworkRetryDialogInitView2
import com.obraren.weather.NetworkRetryDialogInitWeather1
import com.obraren.weather.R
import com.obraren.weather.databinding.DialogNetworkRetryBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The weather page could not be loaded: the dialog shows the city's last known weather for today and when it was
 * updated; "retry" asks for the page again (by default through the page's model), "cancel" closes it.
 */
class NetworkRetryDialog(
    context: Context,
    private val model: AppCityWeatherViewModelV2,
    val cityKey: String
) : ContextHolder(context, R.layout.dialog_network_retry) {
    var binding: DialogNetworkRetryBinding? = null
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    var retryCallback: () -> Unit = { model.loadPageData(cityKey) }
    var cancelCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = DialogNetworkRetryBinding.bind(mView)
        binding = b
        b.btnRetry.setOnClickListener { NetworkRetryDialogInitView1(this).invoke() }
        b.btnCancel.setOnClickListener { NetworkRetryDialogInitView2(this).invoke() }
        NetworkRetryDialogInitWeather1(this, model).invoke(model.getPageLiveData().value)
    }
}
