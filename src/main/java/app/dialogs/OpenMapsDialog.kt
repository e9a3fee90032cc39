/*
 * Offers three ways to navigate to a business location. Each option launches an external app
 * through an ACTION_VIEW intent built from the latitude and longitude, and one option also uses
 * the address and city. The directions and deep-link options catch ActivityNotFoundException and
 * start a second intent instead. Every button dismisses the dialog after its intent has been
 * started.
 */
package app.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.core.net.toUri
import app.binding.DialogOpenMapsBinding
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import java.util.Locale

/**
 * Coordinates are kept as strings and placed into the URLs unchanged, so they arrive in whatever
 * form the caller supplies.
 */
class OpenMapsDialog(
    activity: BusinessDetailsActivity,
    val latitude: String,
    val longitude: String,
    postcode: String,
    val address: String,
    val city: String
) : Dialog(activity) {

    private lateinit var binding: DialogOpenMapsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogOpenMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)

        binding.apply {

            txtUber.setOnClickListener {
                // A fixed locale keeps the formatting independent of device settings. For example,
                // 51.5, -0.12, "1 High St" and "London" give maps?daddr=51.5,-0.12 ( 1 High St,
                // London ).
                val uri = String.format(
                    Locale.ENGLISH,
                    "http://maps.google.com/maps?daddr=%s,%s ( %s, %s )",
                    latitude, longitude, address, city
                )
                val intent = Intent(Intent.ACTION_VIEW, uri.toUri())

                try {

                    // If no installed app can handle the directions link, the catch opens a plain
                    // location pin at the same coordinates.
                    context.startActivity(intent)
                } catch (activityException: ActivityNotFoundException) {
                    val geoUri = "http://maps.google.com/maps?q=loc:$latitude,$longitude"
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                    context.startActivity(mapIntent)
                }
                dismiss()
            }
            txtCityMapper.setOnClickListener {
                // This deep link carries the destination coordinates. Its custom scheme resolves
                // only when the matching app is installed; otherwise the catch below opens the
                // store page.
                val uri =
                    "com.citymapper.navigation://app/directions?to.lat=$latitude&to.lng=$longitude&entry=mapcard-drawer"

                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

                    context.startActivity(intent)
                } catch (activityException: ActivityNotFoundException) {
                    // Citymapper is not installed: open its store page instead
                    val uri2 =
                        "https://play.google.com/store/apps/details?id=com.citymapper.app.snapshot.release"
                    val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse(uri2))

                    context.startActivity(intent2)
                }

                dismiss()
            }
            txtGoogleMap.setOnClickListener {

                // This is the same location-pin link used as the directions fallback above, but
                // here it is started directly.
                val strUri =
                    "http://maps.google.com/maps?q=loc:$latitude,$longitude"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(strUri)
                )


                context.startActivity(intent)
                dismiss()
            }
        }


    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
