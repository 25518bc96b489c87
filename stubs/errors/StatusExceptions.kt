// Stand for Play services' ApiException and ResolvableApiException.
package errors

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

open class ApiStatusException(status: Status) : ApiException(status)

class ResolvableStatusException(status: Status) : ApiStatusException(status)
