package A3

import android.content.Context
import com.selvivia.account.addresses.model.data.AddressModel
import util.DateParser
import java.lang.ref.WeakReference

/**
 * An address as the order screens print it: name, street, city line, country and phone, one line
 * each, blank parts left out; "" for no address.
 */
fun formatAddress(address: AddressModel?, context: WeakReference<Context>): String {
    address ?: return ""
    return listOf(
        listOf(address.firstName, address.lastName),
        listOf(address.address1, address.address2),
        listOf(address.city, address.stateProvinceName, address.zipPostalCode),
        listOf(address.countryName),
        listOf(address.phoneNumber),
    ).map { line -> line.filterNot { it.isNullOrBlank() }.joinToString(" ") }
        .filter { it.isNotEmpty() }
        .joinToString("\n")
}

/** A server date-time as "dd/MM/yyyy HH:mm"; "" for none. */
fun String?.formatDate(context: WeakReference<Context>): String =
    this?.let { DateParser.formatDate(it, "dd/MM/yyyy HH:mm") } ?: ""
