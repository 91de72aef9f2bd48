package com.example.module_hzd_host.data

// Entries: title, cover image URL, article URL
val licaiList = mutableListOf(
    Triple(
        "理财小百科：生活中的理财小窍门——消费智慧",
        "http://ss.bscstorage.com/cooper-video/HrbB6KUVAzqtBizJkKNNFD2D.jpg",
        "https://mp.weixin.qq.com/s?__biz=MzA3NjY2MTExNg==&mid=2651746136&idx=2&sn=b22120867d8ca7f7dd37a3aa3a8412fd&chksm=84a7274bb3d0ae5dddb8d771ad55aa9608f2bd78d9ace8e45f17a699b48f65d620a2cd75166c&scene=178&cur_album_id=3812325899825332225#rd",
    ),

    Triple(
        "财富名言录：财为身用，仁为财纲",
        "http://ss.bscstorage.com/cooper-video/xeoVx7komNGJuMTDCFVCQsnR.jpg",
        "https://mp.weixin.qq.com/s?__biz=MzA3NjY2MTExNg==&mid=2651746183&idx=2&sn=043d9c95cfcefd04ccf6cfce3ef3712c&chksm=84a72794b3d0ae82005368192299a8f8dd27213f2b7b17a206bfdc355870b84e2ccdfd8bee08&scene=178&cur_album_id=3812325899825332225#rd",
    ),
    Triple(
        "理财小百科：家庭理财“四字诀”",
        "http://ss.bscstorage.com/cooper-video/MQNEu5Cf8TNvuy5QyTHU4gTu.jpg",
        "https://mp.weixin.qq.com/s/1y3kVT6gN6d7UO8pcYXLrw",
    ),
    Triple(
        "理财小百科：攒钱生钱护钱，理财三部曲",
        "http://ss.bscstorage.com/cooper-video/Z7tMQe6DpoaMbBpi7LwTBHgt.jpg",
        "https://mp.weixin.qq.com/s/3Gtf9V6ZMWhgTxQiADzysw",
    ),
    Triple(
        "学理财入门级9个基本金融概念+5条金融常识！",
        "http://ss.bscstorage.com/cooper-video/UVy228ddu9YJhLmxc5jayYYD.jpg",
        "https://mp.weixin.qq.com/s/MeISf9EKFKHASYTpVC0vxQ",
    ),

    )
// Entries: title, cover image URL, article URL
val jinrongList = mutableListOf(
    Triple(
        "金融知识大全（最全整理版，必须收藏）",
        "http://ss.bscstorage.com/cooper-video/Shh9osPRUGrLEupcta26vjGL.jpg",
        "https://mp.weixin.qq.com/s/PmcShpliJIJFTXHfizKxgQ",
    ),
    Triple(
        "六十个金融基础知识集锦（建议收藏）",
        "http://ss.bscstorage.com/cooper-video/PW3rgnyXpBW4rLzsmg88MeLv.jpg",
        "https://mp.weixin.qq.com/s/6aNJz_BTTI9UklZQeRM9Vg",
    ),
    Triple(
        "金融知识大全！干货收藏！",
        "http://ss.bscstorage.com/cooper-video/RUq4SHaMGfwr8RoVaLtXvUH9.jpg",
        "https://mp.weixin.qq.com/s/NXo3bng-MFztKuDw2PRCoQ",
    ),
    Triple(
        "金融必备基础知识180条（建议收藏）",
        "http://ss.bscstorage.com/cooper-video/H2WLtXfU8QcFd4vKL8zKPfex.jpg",
        "https://mp.weixin.qq.com/s/ZJT1um8mgho0V7GgtUrZaQ",
    ),
    Triple(
        "60条金融知识概念细览",
        "http://ss.bscstorage.com/cooper-video/UQR7YxoTuEUQqEviLSs6N3YT.jpg",
        "https://mp.weixin.qq.com/s/-UzZmZZerhJ50D4bi5q46g",
    ),
    Triple(
        "金融入门必备知识！",
        "http://ss.bscstorage.com/cooper-video/9t4jQLxautatQVAj4a23NcEL.jpg",
        "https://mp.weixin.qq.com/s/MeISf9EKFKHASYTpVC0vxQ",
    ),

    )
// Entries: video id, title, cover image URL
val huangjinList = mutableListOf(
    Triple(
        "bilibili_BV1RM411W7Nn",
        "黄金资讯报",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1RM411W7Nn/bilibili_BV1RM411W7Nn.jpg",
    ),
    Triple(
        "bilibili_BV1xKAteWEdx",
        "黄金暴跌这不就来了吗？",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1xKAteWEdx/bilibili_BV1xKAteWEdx.jpg",
    ),
    Triple(
        "bilibili_BV1uYAWeJEkP",
        "黄金价格走势：2月20日泽连斯基：美国在掠夺乌克兰！美俄关系升温 美联储放下金融战？特朗普官宣彻查黄金储备！",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1uYAWeJEkP/bilibili_BV1uYAWeJEkP.jpg",
    ),
    Triple(
        "bilibili_BV1gKA8eAELi",
        "黄金又在涨，可以入手吗？【清华大学李稻葵】",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1gKA8eAELi/bilibili_BV1gKA8eAELi.jpg",
    ),
    Triple(
        "bilibili_BV12b421E7Sb",
        "黄金长期趋势，黄金短期趋势（深度分析）",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV12b421E7Sb/bilibili_BV12b421E7Sb.jpg",
    ),
    Triple(
        "bilibili_BV1RQKVeTEWk",
        "黄金暴涨是表象，黄金挤兑才是本质！",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1RQKVeTEWk/bilibili_BV1RQKVeTEWk.jpg",
    ),

)
// Entries: video id, title, cover image URL
val huangjinKnowledgeList = mutableListOf(
    Triple(
        "bilibili_BV1ik4y1c7M2",
        "你肯定不知道黄金内行人怎么买黄金#黄金#黄金首饰#黄金足金#黄金知识",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1ik4y1c7M2/bilibili_BV1ik4y1c7M2.jpg",
    ),
    Triple(
        "bilibili_BV1gC4y1A7v4",
        "黄金五不买！",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1gC4y1A7v4/bilibili_BV1gC4y1A7v4.jpg",
    ),
    Triple(
        "bilibili_BV1di42197WM",
        "【珠宝科普】3分钟黄金工艺全了解，古法黄金、3D硬金、5G黄金都是个啥？",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1di42197WM/bilibili_BV1di42197WM.jpg",
    ),
    Triple(
        "bilibili_BV1NQ4y1e796",
        "珠宝知识科普—古法黄金的八大工艺",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1NQ4y1e796/bilibili_BV1NQ4y1e796.jpg",
    ),
    Triple(
        "bilibili_BV1brcwe2EMw",
        "普及一个黄金的知识",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1brcwe2EMw/bilibili_BV1brcwe2EMw.jpg",
    ),
    Triple(
        "bilibili_BV1nL411c7kW",
        "黄金培训-黄金投资知识初级分享",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1nL411c7kW/bilibili_BV1nL411c7kW.jpg",
    ),
    Triple(
        "bilibili_BV1SL41157iP",
        "黄金珠宝知识 一次性讲清楚足金首饰的种类有哪些？",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1SL41157iP/bilibili_BV1SL41157iP.jpg",
    ),
    Triple(
        "bilibili_BV1mQ4y1K7ue",
        "对于黄金的基本认识，你该了解",
        "https://ss.bscstorage.com/cooper-video/bilibili_BV1mQ4y1K7ue/b-V32uZtfxJ8Alw2ma0f1vOmwUljlPdI.png"

    ),


)
