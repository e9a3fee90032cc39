// Names the first commit gives these classes, each resolving to the class that is built.
package ll

typealias t_2 = okhttp3.MediaType
typealias v_2 = okhttp3.OkHttpClient
