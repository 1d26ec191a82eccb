// Stand-in for the GitLive Firebase Kotlin SDK's entry object (dev.gitlive:firebase-app), which no
// registry here serves. The services hang off it as extension properties (see installations/).
package dev.gitlive.firebase

object Firebase
