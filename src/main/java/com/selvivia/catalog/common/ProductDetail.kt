/*
 * Holds one product's details as read from JSON by Gson, and derives display text and flags from
 * them. Many derived values also look at associatedProducts, so a parent product can report shelf
 * status, a sample reading, file types or specifications that only its associated products carry.
 * Every getter recomputes from the current fields on each access and caches nothing, so assigning
 * a var changes the next result. The methods that take a Context build their labels from string
 * resources, and isAlreadyDownloadEBook also lists files in app storage.
 */
package com.selvivia.catalog.common

import android.content.Context
import android.text.Spanned
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import com.selvivia.R
import com.selvivia.account.review.model.data.ProductReview
import com.selvivia.main.model.data.Category
import com.google.gson.annotations.SerializedName
import config.ShareConfig
import storage.StorageDirs
import util.DateParser
import java.net.URLEncoder

@Keep
data class ProductDetail(
    @SerializedName("DefaultPictureZoomEnabled")
    var defaultPictureZoomEnabled: Boolean? = false,
    @SerializedName("DefaultPictureModel")
    var defaultPictureModel: ImageModel? = null,
    @SerializedName("PictureModels")
    var pictureModels: List<ImageModel>? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("ShortDescription")
    var shortDescription: String? = null,
    @SerializedName("FullDescription")
    var fullDescription: String? = null,
    @SerializedName("MetaKeywords")
    var metaKeywords: Any? = null,
    @SerializedName("MetaDescription")
    var metaDescription: String? = null,
    @SerializedName("MetaTitle")
    var metaTitle: Any? = null,
    @SerializedName("SeName")
    var seName: String? = null,
    @SerializedName("ProductType")
    var productType: Int? = null,
    @SerializedName("ShowSku")
    var showSku: Boolean? = null,
    @SerializedName("Sku")
    var sku: String? = null,
    @SerializedName("ShowManufacturerPartNumber")
    var showManufacturerPartNumber: Boolean? = null,
    @SerializedName("ManufacturerPartNumber")
    var manufacturerPartNumber: Any? = null,
    @SerializedName("ShowGtin")
    var showGtin: Boolean? = null,
    @SerializedName("Gtin")
    var gtin: Any? = null,
    @SerializedName("ShowVendor")
    var showVendor: Boolean? = null,
    @SerializedName("VendorModel")
    var vendorModel: VendorDataModel? = null,
    @SerializedName("HasSampleDownload")
    var hasSampleDownload: Boolean? = null,
    @SerializedName("GiftCard")
    var giftCard: GiftCard? = null,
    @SerializedName("IsShipEnabled")
    var isShipEnabled: Boolean? = null,
    @SerializedName("IsFreeShipping")
    var isFreeShipping: Boolean? = null,
    @SerializedName("FreeShippingNotificationEnabled")
    var freeShippingNotificationEnabled: Boolean? = null,
    @SerializedName("DeliveryDate")
    var deliveryDate: String? = null,
    @SerializedName("IsRental")
    var isRental: Boolean? = null,
    @SerializedName("RentalStartDate")
    var rentalStartDate: Any? = null,
    @SerializedName("RentalEndDate")
    var rentalEndDate: Any? = null,
    @SerializedName("AvailableEndDate")
    var availableEndDate: String? = null,
    @SerializedName("ManageInventoryMethod")
    var manageInventoryMethod: Int? = null,
    @SerializedName("StockAvailability")
    var stockAvailability: String? = null,
    @SerializedName("DisplayBackInStockSubscription")
    var displayBackInStockSubscription: Boolean? = null,
    @SerializedName("EmailAFriendEnabled")
    var emailAFriendEnabled: Boolean? = null,
    @SerializedName("CompareProductsEnabled")
    var compareProductsEnabled: Boolean? = null,
    @SerializedName("PageShareCode")
    var pageShareCode: String? = null,
    @SerializedName("ProductPrice")
    var productPrice: ProductPrice? = null,
    @SerializedName("AddToCart")
    var addToCart: AddToCart? = null,
    @SerializedName("Breadcrumb")
    var breadcrumb: ProductBreadcrumb? = null,
    @SerializedName("ProductTags")
    var productTags: List<ProductTag>? = null,
    @SerializedName("ProductAttributes")
    var productAttributes: List<ProductAttribute>? = null,
    @SerializedName("ProductSpecifications")
    var productSpecifications: List<ProductSpecification>? = null,
    @SerializedName("ProductManufacturers")
    var productManufacturers: List<ProductManufacturers>? = null,
    @SerializedName("ProductReviewOverview")
    var productReviewOverview: ProductReviewOverview? = null,
    @SerializedName("ProductReviews")
    var productReview: ProductReview? = null,
    @SerializedName("ProductEstimateShipping")
    var productEstimateShipping: ProductEstimateShipping? = null,
    @SerializedName("TierPrices")
    var tierPrices: List<TierPriceItem>? = null,
    @SerializedName("AssociatedProducts")
    var associatedProducts: List<ProductDetail>? = null,
    @SerializedName("DisplayDiscontinuedMessage")
    var displayDiscontinuedMessage: Boolean? = null,
    @SerializedName("CurrentStoreName")
    var currentStoreName: String? = null,
    @SerializedName("ProductCategory")
    var productCategories: List<Category>? = null,
    @SerializedName("TypeOfProduct")
    var typeOfProduct: String? = null,
    @SerializedName("IsAlreadyInShelf")
    var isAlreadyInShelf: Boolean? = null,
    @SerializedName("OrderItemGuid")
    var orderItemGuid: String? = null,
    @SerializedName("IsEbook")
    var isEBook: Boolean? = null,
    @SerializedName("IsFreeEbook")
    var isFreeEbook: Boolean? = false,
    @SerializedName("AppStoreTierName")
    var appStoreTierName: String? = null,
    @SerializedName("IsHasEpub")
    var isHasEpub: Boolean? = null,
    @SerializedName("IsHasPdf")
    var isHasPdf: Boolean? = null,
    @SerializedName("IsHasWord")
    var isHasWord: Boolean? = null,
    @SerializedName("PointStarStr")
    var pointStarStr: Any? = null,
    @SerializedName("FileTypes")
    var fileTypes: String? = null,
    @SerializedName("NumberOfPage")
    var numberOfPage: Int? = null,
    @SerializedName("Id")
    var id: Int? = null,
) {
    // Returns true if this product's own flag is true or any associated product's flag is true. A
    // null flag counts as false.
    fun isAlreadyInShelf(): Boolean {
        var isAlreadyInShelfLocal = isAlreadyInShelf ?: false
        if (associatedProducts != null) {
            // The loop never sets the result back to false, so one true entry is enough.
            associatedProducts?.forEach { itemProduct ->
                if (itemProduct.isAlreadyInShelf == true) {
                    isAlreadyInShelfLocal = true
                }
            }
        }
        return isAlreadyInShelfLocal
    }

    fun isEBook(): Boolean {
        return isEBook == true
    }

    val authorsDisplay: String
        get() {
            // Joins the manufacturer names with " | ", for example "A | B". A null list gives an
            // empty string through orEmpty.
            return productManufacturers?.joinToString(separator = " | ") { it.name.toString() }.orEmpty()
        }

    val availabilityProducts: List<ProductDetail>
        get() {
            return when {
                // Associated products are sorted in ascending booKTypeRanking order, so a rank 1
                // product comes first and a rank 5 product comes last. The sort is stable, so
                // products with equal ranks keep their server order.
                associatedProducts != null && associatedProducts?.isNotEmpty() == true -> {
                    associatedProducts?.sortedWith(compareBy { it.booKTypeRanking }) ?: emptyList()
                }
                // A product with no associated products is only offered on its own while it is
                // still in pre-order.
                isPreOrder -> {
                    listOf(this)
                }
                else -> {
                    emptyList()
                }
            }
        }

    val booKTypeRanking: Int
        get() {
            // The branches are checked in order, so isEBook == true gives 3 whatever the type text
            // says. Since "eBook" contains "Book", "eBook" and "Book + eBook" both reach 4, while
            // "eBook Premium" stops at 2. The free flag gives 5 only when the type has no "eBook",
            // and plain "Book" gives 1.
            return when {
                this.isEBook == true -> 3
                this.typeOfProduct?.contains("eBook") == true && this.typeOfProduct?.contains("Premium") == true -> 2
                this.typeOfProduct?.contains("Book") == true && this.typeOfProduct?.contains("eBook") == true -> 4
                this.isFreeEbook == true -> 5
                else -> 1
            }
        }

    val categoriesDisplay: String
        get() {
            return productCategories?.joinToString(separator = ", ") { it.name.toString() }.orEmpty()
        }

    // Example: isHasPdf is false, one associated product has isHasPdf, and another has isHasEpub,
    // which gives "pdf, epub". Epub alone gives "epub", and neither format gives "-".
    val fileTypesDisplay: String
        get() {
            val builder = StringBuilder()
            if (isHasPdf == true) {
                builder.append("pdf")
            }
            else {
                // The PDF check falls back to the associated products only when this product's own
                // flag is not true.
                associatedProducts?.firstOrNull(predicate = {
                    it.isHasPdf == true
                })?.also {
                    builder.append("pdf")
                }
            }
            if (isHasEpub == true || associatedProducts?.firstOrNull(predicate = {
                    it.isHasEpub == true
                }) != null) {
                // The separator is added only when "pdf" is already present, so there is never a
                // leading comma.
                if (builder.isNotBlank()) {
                    builder.append(", ")
                }
                builder.append("epub")
            }
            if (builder.isBlank()) {
                builder.append("-")
            }
            return builder.toString()
        }

    private val shortDescriptionDisplay: Spanned
        get() {
            // Parses the HTML with legacy mode, so block tags turn into line breaks. A null
            // description becomes an empty Spanned.
            return HtmlCompat.fromHtml(shortDescription ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    val allDescriptionDisplay: String
        get() {
            val builder = StringBuilder()
            // Appending the Spanned objects to a StringBuilder keeps only their text, so any
            // styling from the HTML is lost in the result.
            builder.append(shortDescriptionDisplay)
            builder.appendLine()
            builder.append(fullDescriptionDisplay)
            return builder.toString()
        }

    private val fullDescriptionDisplay: Spanned
        get() {
            return HtmlCompat.fromHtml(fullDescription ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    val rating: Float
        get() {
            // Elvis binds tighter than ==, so a null overview or a null sum counts as 0 and
            // returns 0 before any division happens.
            if (productReviewOverview?.ratingSum ?: 0f == 0f) return 0f
            // Float divided by Int, so a sum of 9 over 2 reviews gives 4.5.
            return (productReviewOverview?.ratingSum ?: 0f).div(other = productReviewOverview?.totalReviews ?: 0)
        }

    val ratingDisplay: String
        get() {
            val ratingLocal = rating
            return try {
                // A fractional rating is shown with two decimals and locale grouping, so 4.5
                // becomes "4.50". A whole rating drops the decimals, so 4.0 becomes "4".
                if (ratingLocal % 1 != 0f) {
                    String.format("%,.2f", ratingLocal)
                } else {
                    String.format("%,d", ratingLocal.toInt())
                }
            }
            catch (e: Exception) {
                // If formatting throws, the raw Float text is returned instead, for example "4.5".
                e.printStackTrace()
                ratingLocal.toString()
            }
        }

    fun id(): Int {
        // A missing id becomes 0, so callers that see 0 cannot tell a missing id from no match.
        return id ?: 0
    }

    val sampleReadingId: Int
        get() {
            // This product's own sample wins. Otherwise the first associated product with a sample
            // is used, in list order. The result is 0 when none has one.
            if (isHasSampleDownload) {
                return id()
            }
            associatedProducts?.forEach { itemProduct ->
                if (itemProduct.isHasSampleDownload) {
                    return itemProduct.id()
                }
            }
            return 0
        }

    val shareUrl: String
        get() {
            // URLEncoder uses form encoding, so a space in seName becomes "+" and a slash becomes
            // "%2F". A null seName gives the base URL followed by a trailing "/".
            return "${ShareConfig.BASE_URL}/${URLEncoder.encode(seName ?: "", "utf-8")}"
        }

    val isBookAndEBook: Boolean
        get() {
            // These three checks use exact, case-sensitive equality, unlike booKTypeRanking, which
            // tests for substrings.
            return typeOfProduct == "Book + eBook"
        }

    val isEBookFromType: Boolean
        get() {
            return typeOfProduct == "eBook"
        }

    val isEBookPremium: Boolean
        get() {
            return typeOfProduct == "eBook Premium"
        }

    val isHaveGiftCard: Boolean
        get() {
            return giftCard?.isGiftCard == true
        }

    // Uses the same search order as sampleReadingId and returns true exactly when that search
    // finds a product.
    val isHaveSampleReading: Boolean
        get() {
            if (isHasSampleDownload) {
                return true
            }
            associatedProducts?.forEach { itemProduct ->
                if (itemProduct.isHasSampleDownload) {
                    return true
                }
            }
            return false
        }

    private val isHasSampleDownload: Boolean
        get() {
            return hasSampleDownload == true
        }

    val isPreOrder: Boolean
        get() {
            // Pre-order means the current time is earlier than the parsed pre-order start. With no
            // start date, the comparison is against 0, so the result is false.
            val systemTime = System.currentTimeMillis()
            return systemTime < (addToCart?.preOrderAvailabilityStartDateTimeUtc?.let {
                DateParser.parse(dtStr = it, format = "yyyy-MM-dd'T'HH:mm:ss")
            } ?: 0)
        }

    fun getNumberOfPageDisplay(unit: String): String {
        // Uses the specification with the fixed name shown. The value is taken as stored, so "320"
        // with unit "u" gives "320 u", and a blank value gives "-".
        val value = getProductSpecification(name = "จำนวนหน้า")
        return if (value.isNotBlank()) {
            "$value $unit"
        }
        else {
            "-"
        }
    }

    val oldPriceDisplay: String
        get() {
            return productPrice?.oldPrice ?: ""
        }

    val productImage: String
        get() {
            // Falls back to the first picture URL only when the default picture's URL is null or
            // blank. The result is "" when neither exists.
            var image = defaultPictureModel?.imageUrl ?: ""
            if (image.isBlank()) {
                if (pictureModels?.isNotEmpty() == true) {
                    image = pictureModels?.first()?.imageUrl ?: ""
                }
            }
            return image
        }

    val productImageList: List<ImageModel>
        get() {
            return when {
                // The full picture list is preferred. The default picture is wrapped in a
                // single-item list only when that list is null or empty.
                pictureModels != null && pictureModels?.isNotEmpty() == true -> {
                    pictureModels ?: emptyList()
                }
                defaultPictureModel != null -> {
                    listOf(defaultPictureModel ?: ImageModel())
                }
                else -> {
                    emptyList()
                }
            }
        }

    val productTypeDisplay: String
        get() {
            return when {
                // Any non-blank typeOfProduct is returned exactly as the server sent it. The eBook
                // and free-eBook flags supply "eBook" only when the type is null or blank.
                typeOfProduct.isNullOrBlank().not() -> {
                    typeOfProduct ?: ""
                }
                typeOfProduct?.contains("eBook") == true && typeOfProduct?.contains("Premium") == true -> {
                    "eBook Premium"
                }
                typeOfProduct == "eBook" -> {
                    "eBook"
                }
                isEBook() -> {
                    "eBook"
                }
                isFreeEbook() -> {
                    "eBook"
                }
                else -> {
                    ""
                }
            }
        }

    val publisherDisplay: String
        get() {
            return vendorModel?.name ?: ""
        }

    fun getTotalReviewDisplay(context: Context): String {
        // Without a review overview, the text shows zero, followed by a space and the review label
        // from resources.
        return productReviewOverview?.getTotalReview(context)
            ?: "0 ${context.getString(R.string.catalog_review)}"
    }

    fun isAlreadyDownloadEBook(context: Context): Boolean {
        if (isEBook() || isFreeEbook()) {
            // Counts as downloaded when the purchased e-book directory holds a file whose name
            // without its extension equals orderItemGuid. A blank guid, or a null result from
            // listFiles, gives false.
            return orderItemGuid.isNullOrBlank().not() && StorageDirs.getDirectory(context, dirPath = "e_book/purchased").listFiles()
                ?.find { it.nameWithoutExtension == orderItemGuid } != null
        }
        return false
    }

    fun getPriceDisplay(context: Context, withoutPlaceholder: Boolean = false): String {
        // A free e-book always shows the free label with "!", and the price label goes in front
        // unless withoutPlaceholder is set.
        if (isFreeEbook()) {
            return if (withoutPlaceholder) {
                "${context.getString(R.string.catalog_free)}!"
            }
            else {
                "${context.getString(R.string.catalog_price)} : ${context.getString(R.string.catalog_free)}!"
            }
        }
        val stringBuilder = StringBuilder()
        if (withoutPlaceholder.not()) {
            stringBuilder.append(context.getString(R.string.catalog_price))
            stringBuilder.append(" : ")
        }
        // When the formatted price is blank, the price is built from the value and the currency
        // code, for example 120 and "USD" give "120 USD". If both are null, only a single space is
        // appended.
        if (productPrice?.price.isNullOrBlank()) {
            stringBuilder.append("${productPrice?.priceValue ?: ""} ${productPrice?.currencyCode ?: ""}")
        }
        else {
            stringBuilder.append(productPrice?.price ?: "")
        }
        return stringBuilder.toString()
    }

    // Looks the specification up in associated products first, then in this product's own list.
    private fun getProductSpecification(name: String, prefix: String? = null): String {
        // Only the first associated product's specifications are ever consulted, and only after
        // them this product's own list.
        var productSpecificationList: List<ProductSpecification>?
        var value = ""

        // E-books and free e-books search the first associated product in this first pass and skip
        // it in the second. Other products skip it here and search it in the second pass, so both
        // end up with the same order.
        productSpecificationList = if (isEBook() || isFreeEbook()) {
            associatedProducts?.firstOrNull()?.productSpecifications
        }
        else {
            null
        }
        productSpecificationList?.find { productSpecification ->
            productSpecification.name == name
        }.let { productSpecificationLocal ->
            if (productSpecificationLocal != null) {
                // A match whose value is null or blank leaves value blank, so the search moves on
                // to the next list as if nothing had matched.
                value = productSpecificationLocal.value ?: ""
            }
        }

        if (value.isBlank()) {
            productSpecificationList = if (isEBook() || isFreeEbook()) {
                null
            } else {
                associatedProducts?.firstOrNull()?.productSpecifications
            }
            productSpecificationList?.find { productSpecification ->
                productSpecification.name == name
            }.let { productSpecificationLocal ->
                if (productSpecificationLocal != null) {
                    value = productSpecificationLocal.value ?: ""
                }
            }
        }

        if (value.isBlank()) {
            // Last fallback: this product's own specifications, searched whether or not any
            // associated products exist.
            productSpecificationList = productSpecifications
            productSpecificationList?.find { productSpecification ->
                productSpecification.name == name
            }.let { productSpecificationLocal ->
                if (productSpecificationLocal != null) {
                    value = productSpecificationLocal.value ?: ""
                }
            }
        }

        if (value.isBlank()) {
            // A value made only of whitespace becomes "" here, so callers only need to check for
            // empty.
            value = ""
        }

        if (prefix.isNullOrBlank().not()) {
            // With a non-blank prefix, a missing value still yields text such as "prefix : ".
            value = "$prefix : $value"
        }

        return value
    }

    fun getAvailableOrderTimeDisplay(context: Context): String {
        return buildString {
            append(context.getString(R.string.catalog_order_time))
            append(" : ")
            // Formats the pre-order start as day/month/year after the localized label. With no
            // start date, the number 0 is appended instead.
            append(
                addToCart?.preOrderAvailabilityStartDateTimeUtc?.let { dateTimeStr ->
                    DateParser.formatDate(
                        dateTimeStr = dateTimeStr,
                        format = "dd/MM/yyyy"
                    )
                } ?: 0
            )
        }
    }

    fun isFreeEbook(): Boolean {
        // A null isFreeEbook counts as false, the same way isEBook() treats its flag.
        return isFreeEbook == true
    }
}
