/*
 * Shows one solar term's name in a dialog built from dialog_solar_terms, and wires its like and
 * close buttons. The liked state lives in a shared BooleanRef, so the like handler works on the
 * same value the dialog holds.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.obraren.weather.R
import com.obraren.weather.databinding.DialogSolarTermsBinding
import com.obraren.weather.dialog.SolarTermsDialogInitView1
import com.obraren.weather.dialog.SolarTermsDialogInitView2
import kotlin.jvm.internal.Ref

/** A solar term (节气) with a like button (the icon shows whether it is liked) and a close button. */
class SolarTermsDialog(context: Context, private val termName: String, liked: Boolean) :
    ContextHolder(context, R.layout.dialog_solar_terms) {
    var binding: DialogSolarTermsBinding? = null
    /**
     * The same holder object goes to SolarTermsDialogInitView1, so whatever that handler writes to
     * element is what this dialog holds.
     */
    private val isLike = Ref.BooleanRef().apply { element = liked }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = DialogSolarTermsBinding.bind(mView)
        // binding stays null until onCreate has run.
        binding = b
        b.tvTermName.text = termName
        // The icon is set once from the liked state the dialog was opened with.
        b.likeImage.setImageResource(if (isLike.element) R.drawable.like_enable else R.drawable.like_disable)
        b.likeImage.setOnClickListener { SolarTermsDialogInitView1(isLike, this).invoke() }
        b.ivClose.setOnClickListener { SolarTermsDialogInitView2(this).invoke() }
    }
}
