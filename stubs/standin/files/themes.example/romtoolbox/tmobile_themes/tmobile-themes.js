{
  "themes": [
    {
      "package_name": "com.example.theme.bluesteel",
      "name": "Blue Steel CM9",
      "price": "Free",
      "icon": "https://themes.example/romtoolbox/tmobile_themes/images/icon_blue.png",
      "developer": "alpha",
      "market_url": "market://details?id=com.example.theme.bluesteel",
      "developer_url": "https://themes.example/dev/alpha",
      "developer_email": "alpha@themes.example",
      "downloads": "10,000 - 50,000",
      "downloads_min": 10000,
      "rating": "4.2",
      "description": "Cool blue everywhere",
      "screenshots": ["https://themes.example/romtoolbox/tmobile_themes/images/shot_1.png", "https://themes.example/romtoolbox/tmobile_themes/images/shot_2.png", "https://themes.example/romtoolbox/tmobile_themes/images/shot_3.png"]
    },
    {
      "package_name": "com.example.theme.crimson",
      "name": "Crimson AOKP",
      "price": "$10.00",
      "icon": "https://themes.example/romtoolbox/tmobile_themes/images/icon_red.png",
      "developer": "Beta Designs",
      "market_url": "market://details?id=com.example.theme.crimson",
      "downloads": "1,000 - 5,000",
      "rating": "3.6",
      "description": "Red accents with a dark base",
      "screenshots": ["https://themes.example/romtoolbox/tmobile_themes/images/shot_2.png"]
    },
    {
      "package_name": "com.example.theme.goldrush",
      "name": "Gold Rush",
      "price": "$2.99",
      "icon": "https://themes.example/romtoolbox/tmobile_themes/images/icon_green.png",
      "developer": "Beta Designs",
      "market_url": "market://details?id=com.example.theme.goldrush",
      "developer_email": "beta@themes.example",
      "downloads": "50,000 - 100,000",
      "rating": "4.8",
      "description": "Black and gold",
      "screenshots": []
    },
    {
      "package_name": "com.example.theme.minimal",
      "name": "Minimal White CM10",
      "price": "Free",
      "icon": "https://themes.example/romtoolbox/tmobile_themes/images/icon_gray.png",
      "developer": "charlie",
      "market_url": "market://details?id=com.example.theme.minimal",
      "developer_url": "https://themes.example/dev/charlie",
      "downloads": "100 - 500",
      "downloads_min": 100,
      "rating": "2.9",
      "description": "Clean light theme",
      "screenshots": ["https://themes.example/romtoolbox/tmobile_themes/images/shot_3.png", "https://themes.example/romtoolbox/tmobile_themes/images/shot_1.png"]
    }
  ]
}
