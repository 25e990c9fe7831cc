package unnamed

import org.json.JSONObject

/** A request's JSON body: ApiRequest.execute sends its fields as the request's parameters. */
class JsonBody<T>(val json: JSONObject)
