{
  "enabled": true,
  "image_url": "https://adserver.example/ads/banner.png",
  "click_url": "https://themes.example/romtoolbox",
  "popup_enabled": false,
  "popup_id": 1,
  "popup_min_starts": 3,
  "popup_title": "More themes",
  "popup_message": "Find more themes on the web.",
  "popup_positive": "Open",
  "popup_negative": "Later",
  "popup_target_url": "https://themes.example/romtoolbox"
}
