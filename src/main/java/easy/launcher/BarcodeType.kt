package easy.launcher

/** What a QR code holds; each kind has its own create form. */
enum class BarcodeType { TEXT, URL, PHONE, SMS, EMAIL, CONTACT, WIFI, GEO, CALENDAR, SOCIAL }
