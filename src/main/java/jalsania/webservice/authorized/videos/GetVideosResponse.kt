/*
 * Response body for getVideoAlerts, holding the returned VideoAlert list in data.
 */
package jalsania.webservice.authorized.videos

class GetVideosResponse(
    val data: List<VideoAlert>
)
